/*
 * Base for the app's ViewBinding fragments: it inflates the binding class a subclass names by
 * reflection, then runs the subclass's loadData once the fragment reaches STARTED. Between
 * onViewCreated and onDestroyView each fragment is registered as a listener with BillingManager
 * and AppStore. Teardown drops the binding, both registrations and every pending main-thread post.
 * Three view models come lazily from FragViewModelSupplier by index. closeOverlay and openFragment
 * let a full-screen fragment hosted by ActivityHome remove itself or show another; closing a
 * FragShow also resumes playback underneath and may show an interstitial ad.
 */
package com.zenvovia.tt.frag

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.viewbinding.ViewBinding

import kotlinx.coroutines.launch

import app.ui.TouchBlocker
import com.zenvovia.tt.R
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.databinding.FragForYouBinding
import com.zenvovia.tt.databinding.FragHomeBinding
import com.qq.control.adsmanager.AdsManager

import ads.RewardAdHelper
import analytics.EventLogger
import billing.BillingListener
import billing.BillingManager
import prefs.AppSelfConfig
import prefs.RemoteConfig
import viewmodel.AppViewModel
import viewmodel.LangViewModel
import viewmodel.ShowViewModel
import store.AppStore
import app.ui.FragViewModelSupplier

@Suppress("UNCHECKED_CAST")
abstract class FragBase<T : ViewBinding> : Fragment(), BillingListener {
    /**
     * Any work posted here is cancelled as a whole in onDestroyView, so posts cannot outlive the
     * view.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null before onCreateView and after onDestroyView; reading binding in that window throws a
     * NullPointerException.
     */
    private var viewBinding: T? = null
    /** The view's binding, from onCreateView until onDestroyView. */
    val binding: T get() = viewBinding!!
    val vb: T get() = binding
    /**
     * Kept as a Lazy rather than a delegate, so callers reach the ShowViewModel through
     * bindingLazy.value; index 0 selects it, while 1 and 2 select the other two models.
     */
    val bindingLazy = lazy { FragViewModelSupplier(this, 0)() as ShowViewModel }
    val helper by lazy { FragViewModelSupplier(this, 1)() as LangViewModel }
    val presenter by lazy { FragViewModelSupplier(this, 2)() as AppViewModel }
    var isAdReady = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Launched once per fragment instance in the fragment's lifecycleScope; whenStarted holds
     * loadData until the lifecycle is at least STARTED, when the view and binding already exist,
     * and pauses it whenever the lifecycle drops below STARTED.
     */
    init {
        // 页面启动后加载数据
        lifecycleScope.launch {
            whenStarted {
                loadData()
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The class from getBindingClass must have a static inflate(LayoutInflater, ViewGroup,
        // boolean), as generated binding classes do; Boolean::class.java resolves to the primitive
        // boolean, which getMethod needs for the lookup to match.
        val method = getBindingClass().getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // The receiver is null because inflate is static; false keeps the root unattached so the
        // fragment manager can add it to the container itself.
        val invoke = method.invoke(null, layoutInflater, container, false) as T
        viewBinding = invoke
        return invoke.root
    }

    /**
     * Final so no subclass can skip this cleanup, which undoes the registrations made in
     * onViewCreated.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        BillingManager.listeners.remove(this)
        mainHandler.removeCallbacksAndMessages(null)
        AppStore.instance().listeners.remove(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(TouchBlocker(1))
        BillingManager.listeners.add(this)
        AppStore.instance().listeners.add(this)
    }

    /**
     * Must return a generated ViewBinding class matching T, since onCreateView casts the reflected
     * inflate result to T.
     */
    abstract fun getBindingClass(): Class<*>

    abstract fun handleBack(): Boolean

    /**
     * The value returned is ignored by the launcher in init.
     */
    abstract suspend fun loadData(): Any?

    open fun isSubFragment(): Boolean {
        return this is FragForYouSub
    }

    fun getFollowRepository(): LangViewModel {
        return helper
    }

    fun getSharedRepository(): AppViewModel {
        return presenter
    }

    /**
     * Does nothing unless the context is ActivityHome, and only removes the fragment the
     * activity's manager holds under this class's name, so it acts only on fragments added with
     * that tag.
     */
    fun closeOverlay() {
        if (context is ActivityHome) {
            val activity = context as ActivityHome
            val fragment = activity.supportFragmentManager.findFragmentByTag(javaClass.name)

            if (fragment is FragShow) {
                // Walks the visible pager chain to resume playback: home pager page 0 is tagged f0
                // (FragHome), its page 1 is f1 (FragForYou), and the current For You page is
                // tagged "f" plus its index, following ViewPager2's default "f" + item id fragment
                // tags.
                if (activity.binding.vp2Home.currentItem == 0) {
                    val fragmentDrama = activity.supportFragmentManager.findFragmentByTag("f0")
                    if (fragmentDrama != null && fragmentDrama is FragHome) {
                        val binding = fragmentDrama.vb
                        if (binding.vp2Home.currentItem == 1) {
                            val fragmentForYou = fragmentDrama.childFragmentManager.findFragmentByTag("f1")
                            if (fragmentForYou is FragForYou) {
                                val fragForYouSub = fragmentForYou.childFragmentManager.findFragmentByTag(
                                    "f" + fragmentForYou.vb.vp2ForYouDrama.currentItem)
                                if (fragForYouSub is FragForYouSub) {
                                    val detailFragment = fragForYouSub.detailFragment
                                    detailFragment?.startPlay()
                                }
                            }
                        }
                    }
                }

                activity.showDailyLoginWindow()
                EventLogger.logEvent("interstitial_location", "position", "drama_show_back")

                // The back-count persists in AppSelfConfig and grows by one on each close of the
                // show page before the ad decision is made.
                AppSelfConfig.userBackFromDramaShowPageCnt = AppSelfConfig.userBackFromDramaShowPageCnt + 1
                // RewardAdHelper is also passed to showInterstitial below, so its position and
                // adType are set before that call.
                RewardAdHelper.position = "drama_show_back"
                RewardAdHelper.adType = "inter"
                EventLogger.logEvent("interstitial_trigger", "position", "drama_show_back")

                val cnt = AppSelfConfig.userBackFromDramaShowPageCnt
                // An interval of 0 turns the ad off, and testing it first also avoids a modulo by
                // zero; otherwise the ad is tried on the first back and on every multiple of the
                // interval, e.g. with interval 3 on backs 1, 3, 6 and 9, with skipped backs logged
                // as 506.
                if (RemoteConfig.episodeBackInterstitialShowIntervalCnt == 0) {
                    EventLogger.logInterstitialFail(506)
                } else if (!(cnt == 1 || cnt % RemoteConfig.episodeBackInterstitialShowIntervalCnt == 0)) {
                    EventLogger.logInterstitialFail(506)
                } else {
                    val result = AdsManager.instance().showInterstitial(activity, "drama_show_back", RewardAdHelper)
                    // A showInterstitial result other than 1 is logged as failure 302.
                    if (result == 1) {
                        EventLogger.logEvent("interstitial_open", "position", "drama_show_back")
                    } else {
                        EventLogger.logInterstitialFail(302)
                    }
                }
            }

            if (fragment != null) {
                // The coin store leaves with the bottom slide animation and any other fragment
                // leaves without one; commitAllowingStateLoss lets the removal go through even
                // after the activity has saved its state.
                if (fragment is FragCoinStore) {
                    activity.supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.bottom_in, R.anim.bottom_out)
                        .remove(fragment)
                        .commitAllowingStateLoss()
                } else {
                    activity.supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * A no-op when the fragment is not attached to an ActivityHome.
     */
    fun openFragment(fragment: FragBase<*>) {
        if (context is ActivityHome) {
            (context as ActivityHome).showFullScreenFragment(fragment)
        }
    }

    /**
     * Ignores billing events by default; FragCoinStore overrides this to close itself.
     */
    override fun onBillingEvent(messageType: Int) {
    }
}
