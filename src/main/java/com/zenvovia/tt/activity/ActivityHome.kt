/*
 * Hosts the main screen: a four-tab ViewPager2 with swiping turned off, a container that stacks
 * full-screen fragments on top, and the daily-login reward flow. onCreate shows the privacy popup
 * on first run or the daily-login window, wires billing and ads, and then handles any notification
 * extras. Coin changes from billing or rewards go through viewModel.coinBalance. Back presses are
 * consumed in a fixed order before the default action. onNewIntent replaces the intent so the
 * notification helpers read the new extras.
 */
package com.zenvovia.tt.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui.PermissionResultCallback
import androidx.viewpager2.widget.ViewPager2
import billing.BillingManager
import billing.CoinListener
import app.dialog.DailyLoginDialog
import app.dialog.DailyLoginDoubleDialog
import app.media.AppUtils
import app.media.reportErrorNotification
import app.media.ResultCallback
import app.media.ViewUtils
import app.parsing.AdImpressionCallback
import app.privacy.popup.PrivacyPopup
import app.ui.adapter.HomePagerAdapter
import app.ui.helper.ActivityCompanion
import app.ui.helper.ActivityHolder
import app.ui.helper.DailyLoginRunnable
import app.ui.helper.RewardClickListener
import app.ui.helper.ViewModelInitializer
import util.StringUtil
import store.AppStore
import viewmodel.AppViewModel
import prefs.AppInfo
import prefs.AppSelfConfig
import prefs.RemoteConfig
import com.amazon.device.ads.n_2
import app.ui.HomeTabStrategy
import app.ui.PrivacyPopupShower
import com.zenvovia.tt.App
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.ActivityHomeBinding
import com.zenvovia.tt.frag.FragBase
import com.zenvovia.tt.frag.FragCoinStore
import com.zenvovia.tt.frag.FragForYou
import com.zenvovia.tt.frag.FragForYouSub
import com.zenvovia.tt.frag.FragHome
import com.zenvovia.tt.frag.FragShow
import com.google.android.material.tabs.TabLayoutMediator
import com.qq.control.QQSDKAnalytics
import com.qq.control.QQSDKInit
import com.qq.control.adsmanager.AdsManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ActivityHome : AppCompatActivity(),
    ResultCallback, CoinListener {

    companion object {
        @JvmField
        val DEFAULT = ActivityCompanion(0, 0)
    }

    /**
     * Wraps the base context in one carrying the app locale so resources resolve in that language;
     * with no app locale or no configuration it attaches the original context unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        val newLocale = AppUtils.getAppLocale()
        if (newLocale != null) {
            val resources: Resources? = newBase.resources
            val configuration: Configuration? = resources?.configuration
            configuration?.setLocale(newLocale)
            if (configuration != null) {
                val context: Context = newBase.createConfigurationContext(configuration)
                super.attachBaseContext(context)
                return
            }
        }
        super.attachBaseContext(newBase)
    }


    lateinit var binding: ActivityHomeBinding

    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 9))

    /**
     * Created on first access, which in onCreate is the coinBalance seeding step.
     */
    private val viewModel by lazy(ViewModelInitializer<AppViewModel>(this, 2))

    private val initFlagLazy = lazy(ViewModelInitializer<Boolean>(this, 1))
    private val adsLazy = lazy(ViewModelInitializer<AdsManager>(this, 0))

    private var updateHelper: PrivacyPopup? = null
    var loadingDialog: DailyLoginDialog? = null
    private var rewardDialog: DailyLoginDoubleDialog? = null

    /**
     * The showPrivacy flag is set before the popup is posted, so the popup appears on one launch
     * only; later launches go to the daily-login window instead, unless initFlagLazy yields true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!AppSelfConfig.showPrivacy) {
            AppSelfConfig.showPrivacy=true
            updateHelper = PrivacyPopup(this)
            updateHelper?.host = ActivityHolder(this)
            updateHelper?.let { prv ->
                binding.root.post(PrivacyPopupShower(16, prv, this))
            }
        } else if (!initFlagLazy.value) {
            showDailyLoginWindow()
        }
        val adapter = HomePagerAdapter(supportFragmentManager, lifecycle)
        binding.vp2Home.adapter = adapter
        binding.vp2Home.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit of 3 keeps all four tab pages alive once created, so switching tabs does not
        // rebuild them.
        binding.vp2Home.offscreenPageLimit = 3
        binding.vp2Home.isUserInputEnabled = false
        val iconList = arrayListOf(
            R.drawable.selector_home_tab1,
            R.drawable.selector_home_tab3,
            R.drawable.selector_tab_task,
            R.drawable.selector_home_tab4
        )
        val desList = arrayListOf(
            getString(R.string.tab1_text),
            getString(R.string.tab3_text),
            getString(R.string.tab_reward),
            getString(R.string.tab4_text)
        )
        TabLayoutMediator(binding.tlHome, binding.vp2Home, false, HomeTabStrategy(this, iconList, 3, desList)).attach()
        // Seeds the balance from storage so the UI has a value before any billing callback
        // arrives.
        viewModel.coinBalance.value = AppInfo.getCoinBalance2()
        QQSDKAnalytics.instance().logPageViewBeginEvent("home", "")
        QQSDKInit.instance().startAttribution(this)
        // Registered here and removed in onDestroy, so billing does not hold a finished activity.
        BillingManager.listeners.add(this)
        val ids = arrayOf(
            "com.flexdrama.coins.s1",
            "com.flexdrama.coins.s2",
            "com.flexdrama.coins.m1",
            "com.flexdrama.coins.m2",
            "com.flexdrama.coins.b1",
            "com.flexdrama.coins.b2"
        )
        BillingManager.billingClient = com.android.billingclient.api.b(this, BillingManager)
        BillingManager.skuIds.addAll(ids.asList())
        BillingManager.queryPurchases(n_2(2))
        AdsManager.instance().setAdImpressionListener(AdImpressionCallback(1))
        QQSDKInit.instance().initAds(this, null)
        reportNotificationClick()
        checkNotificationIntent()
    }

    /**
     * postValue is used because this may be called off the main thread.
     */
    override fun onCoinsChanged(coins: Int) {
        viewModel.coinBalance.postValue(coins)
    }

    override fun onDestroy() {
        BillingManager.listeners.remove(this)
        super.onDestroy()
    }

    /**
     * Back is consumed by the first step that applies: a showing privacy popup, then the most
     * recently added AppStore listener whose handleBack returns true, then returning the outer
     * pager to tab 0, then moving the home fragment's inner pager from page 1 to page 0. Only when
     * none applies does the default behaviour run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The safe cast gives null unless the privacy popup is a PopupWindow, in which case
            // this step is skipped.
            val pop = updateHelper as? PopupWindow
            if (pop?.isShowing == true) {
                pop.dismiss()
                return true
            }
            // Let the topmost full-screen fragment consume the back press first
            val stack = AppStore.instance().listeners
            var handled = false
            for (index in stack.indices.reversed()) {
                if (stack[index].handleBack()) {
                    handled = true
                    break
                }
            }
            if (handled) {
                return true
            }
            if(binding.vp2Home.currentItem != 0) {
                binding.vp2Home.setCurrentItem(0,false)
                return true
            }
            // "f0" is the tag this code uses to find the fragment on the outer pager's first page.
            val frag = supportFragmentManager.findFragmentByTag("f0") as? FragHome
            if (frag != null && frag.vb.vp2Home.currentItem == 1) {
                frag.vb.vp2Home.setCurrentItem(0, false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, the helpers below would keep reading the extras from the original
        // launch intent.
        setIntent(intent)
        reportNotificationClick()
        checkNotificationIntent()
    }

    /**
     * The first reward credits the base amount and offers the doubling dialog; the second credits
     * twice the base. With a base of 10 coins, accepting both adds 10 and then 20, 30 in total.
     * Each step saves the new balance before posting it to the view model.
     */
    override fun onResult(action: String) {
        if (action == "reward_location_daily_login") {
            loadingDialog?.dismiss()
            val dialog = DailyLoginDoubleDialog(this)
            dialog.listener = RewardClickListener(this, 0)
            dialog.show()
            rewardDialog = dialog
            val reward = RemoteConfig.getUsrDailyLoginRewardCoinCnt2()
            AppInfo.setCoinBalance(AppInfo.getCoinBalance2()+reward)
            viewModel.coinBalance.postValue(AppInfo.getCoinBalance2())
        } else if (action == "reward_location_daily_login_double") {
            rewardDialog?.dismiss()
            val text = String.format(
                getString(R.string.task_finish_toast),
                RemoteConfig.getUsrDailyLoginRewardCoinCnt2() * 2
            )
            ViewUtils.showToast(text)
            val reward = RemoteConfig.getUsrDailyLoginRewardCoinCnt2() * 2
            AppInfo.setCoinBalance(AppInfo.getCoinBalance2()+reward)
            viewModel.coinBalance.postValue(AppInfo.getCoinBalance2())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Removes the fragment state the framework saves under this key, so a recreated activity
        // builds its fragments from scratch rather than restoring them.
        outState.putParcelable("android:fragments", null)
    }

    override fun onStop() {
        super.onStop()
        App.instance
        // GlobalScope is not tied to this activity, so the report can keep running after the
        // activity stops or is destroyed.
        GlobalScope.launch { reportErrorNotification() }
    }

    /**
     * Missing extras default to false or -1, and the analytics event is sent only when the launch
     * came from a notification; a missing content index is sent as -1.
     */
    private fun reportNotificationClick() {
        val fromNotification = intent.getBooleanExtra("notification_key_start_from", false)
        val notifyDramaId = intent.getLongExtra("notification_key_drama_id", -1)
        val notifyShortId = intent.getIntExtra("notification_key_drama_episode_index", -1)
        val pushPageIndex = intent.getIntExtra("notification_key_content_index", -1)

        ViewUtils.logWithPrefix(
            "$fromNotification ${notifyDramaId} ${notifyShortId}",
            "fromNotification : "
        )
        if (fromNotification) {
            val eventName = "click_notification"
            val pairs = arrayOf<Any>("type", "drama", "content_index", pushPageIndex)
            // Rejects odd-length arrays, because the entries are read as key/value pairs.
            if (pairs.size % 2 != 0) {
                throw RuntimeException("event params length must be even")
            }
            // Event params are given as alternating key/value entries
            val json = JSONObject()
            for (index in pairs.indices step 2) {
                json.put(pairs[index].toString(), pairs[index + 1])
            }
            // The single JSON object is wrapped in an array before it is sent to analytics.
            val params: JSONArray = StringUtil.toJsonArray(json)
            QQSDKAnalytics.instance().logTaskEvent(eventName, params.toString());
        }
    }

    /**
     * Posted to the root view so it runs after the current layout pass rather than during
     * onCreate.
     */
    fun showDailyLoginWindow() {
        binding.root.post(DailyLoginRunnable(this, 0))
    }

    /**
     * Returns the For You fragment only while the home fragment's inner pager is on page 1 and its
     * child tagged "f1" really is a FragForYou; otherwise it returns null.
     */
    private val forYouFragment: FragForYou?
        get() {
            val frag =
                supportFragmentManager.findFragmentByTag("f0") as? FragHome
            if (frag != null && frag.vb.vp2Home.currentItem == 1) {
                val frag1 = frag.childFragmentManager.findFragmentByTag("f1")
                if (frag1 is FragForYou) {
                    return frag1
                }
            }
            return null
        }

    /**
     * Full-screen fragments are added on top of the pager under their class name, which lets
     * checkNotificationIntent detect an open FragShow.
     */
    fun showFullScreenFragment(fragment: FragBase<*>) {
        if (fragment is FragShow) {
            // Pause the feed player on the home tab before covering it
            if (binding.vp2Home.currentItem == 0) {
                val forYou = forYouFragment
                if (forYou != null) {
                    val frag2 =
                        (forYou.childFragmentManager
                            .findFragmentByTag(
                                "f" + forYou.vb.vp2ForYouDrama.currentItem
                            ) as? FragForYouSub
                                )?.detailFragment
                    frag2?.pausePlay()
                }
            }
        }
        // The coin store slides in from the bottom, and every other fragment is added with no
        // animation. commitAllowingStateLoss avoids an exception when the commit comes after the
        // state has been saved.
        if (fragment is FragCoinStore) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.bottom_in, R.anim.bottom_out)
                .add(R.id.fl_full_screen_frag_container, fragment, fragment.javaClass.name)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().add(
                R.id.fl_full_screen_frag_container,
                fragment, fragment.javaClass.name
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Returns early if a FragShow is already open, so a repeated notification intent does not
     * stack a second player. It opens one only when both a drama id other than -1 and a non-empty
     * episode list JSON are present.
     */
    private fun checkNotificationIntent() {
        val fromNotification = intent.getBooleanExtra("notification_key_start_from", false)
        if (fromNotification) {
            if (supportFragmentManager.findFragmentByTag(FragShow::class.java.name) != null) {
                return
            }
            val notifyDramaId = intent.getLongExtra("notification_key_drama_id", -1)
            val shortPlayListJson = intent.getStringExtra("notification_key_short_json")
            if (notifyDramaId != -1L && !shortPlayListJson.isNullOrEmpty()) {
                showFullScreenFragment(
                    FragShow.newInstance(
                        notifyDramaId,
                        "notification",
                        shortPlayListJson,
                        false
                    )
                )
            }
        }
    }
}
