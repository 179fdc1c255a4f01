/*
 * Hosts the player page for one drama: it reads the drama from its arguments as JSON, embeds a
 * WELDERIA detail fragment that plays it, and wires an episode grid plus coin-unlock and purchase
 * panels around it. Unlock state lives in DramaInfoPrefs as a last-free-episode number per drama
 * id. The coin, reward-ad and purchase paths each advance that number. Each path then either calls
 * onShortPlayUnlocked on blockResultListener or asks detailFragment to start the next episode, and
 * then clears the listener. loadData must run before the panels, the grid or detailFragment do
 * anything, because it builds them.
 */
package com.zenvovia.tt.frag

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanEpisodeIndex
import com.zenvovia.tt.databinding.FragShowBinding
import com.zenvovia.tt.databinding.TlDramaEpisodesBinding
import billing.GoodsBean
import com.google.gson.Gson
import com.qq.control.adsmanager.AdsManager

import base.BaseAdapter

import listener.OnItemClickListener

import app.dialog.EpisodeUnlockDialog
import app.dialog.RewardListener
import app.media.AppRequestManager
import app.media.ResultCallback
import app.media.ViewUtils
import app.ui.adapter.EpisodeAdapter
import decoration.GridSpacingItemDecoration
import app.ui.DispatchLambda2
import app.ui.FunctionObserver
import app.ui.GenericClickListener
import app.ui.ShowLazyInit
import androidx.core.os.bundleOf
import billing.BillingManager
import app.ui.DetailPageCallback
import app.ui.EpisodeTabListener
import app.ui.FragShowAction
import app.ui.FragStateObserver

import prefs.AppInfo
import prefs.DramaInfoPrefs
import prefs.NotificationConfig
import prefs.RemoteConfig

import analytics.EventLogger
import ads.RewardAdHelper
import viewmodel.EpisodeViewModel

import kotlin.math.ceil

class FragShow : FragBase<FragShowBinding>(), OnItemClickListener, RewardListener,
    ResultCallback {

    companion object {
        const val DEFAULT_INDEX = 0

        /** The player page of a drama, given as JSON, opened from the page named by from. */
        fun newInstance(id: Long, from: String, beanStr: String, showEpisodeList: Boolean) = FragShow().apply {
            // The drama travels as a JSON string under "beanStr", and playLet parses it back on
            // first access.
            arguments = bundleOf("id" to id, "from" to from, "beanStr" to beanStr, "showEpisodeList" to showEpisodeList)
        }
    }

    /** Whether the episode list opens with the first episode played. */
    val lazyUnused = lazy { ShowLazyInit(3, this)() as Boolean }

    /**
     * The drama shown on this page, read from the "beanStr" argument.
     */
    val playLet: ShortPlay? by lazy {
        // Yields null when the argument is missing; the parsed object is cached by lazy, so later
        // edits to arguments are not seen.
        arguments?.getString("beanStr")?.let { Gson().fromJson(it, ShortPlay::class.java) }
    }

    val episodeViewModel: EpisodeViewModel by lazy {
        // Scoped to the activity rather than the fragment, so the current index is shared with
        // other fragments of the same activity.
        ViewModelProvider(requireActivity())[EpisodeViewModel::class.java]
    }

    /**
     * Stays null until loadData creates it; the ?. calls on it do nothing before that.
     */
    var detailFragment: ShortPlayFragment? = null

    var firstShow: Boolean = true

    /**
     * Cleared after every coin or reward unlock, so a later unlock cannot release an old block
     * twice.
     */
    var blockResultListener: WELDERIA.ShortPlayBlockResultListener? = null

    /**
     * Compared against lastFreeEpisode + 1, so it uses the same 1-based serial numbers that
     * startPlayIndex receives.
     */
    var unlockTargetIndex: Int = 0

    /**
     * While null, tapping the store button in the purchase panel does nothing.
     */
    var goodsBean: GoodsBean? = null

    val unlockDialog: EpisodeUnlockDialog by lazy {
        // Registers this fragment as the dialog's RewardListener, so the dialog's requests arrive
        // in onRewardRequested.
        EpisodeUnlockDialog(requireContext()).apply { listener = this@FragShow }
    }

    val episodeAdapter: EpisodeAdapter by lazy {
        // playLet!! throws if the drama is missing; loadData returns before touching the adapter
        // in that case.
        EpisodeAdapter(playLet!!.id).apply { setOnItemClickListener(this@FragShow) }
    }

    /**
     * Hides the episode list panel.
     */
    fun hideEpisodes() {
        // Passes no completion action, unlike the purchase and unlock panels, which run a
        // FragShowAction after sliding out.
        ViewUtils.slideOutAnimated(
            vb.includeDramaEpisodes.root,
            vb.includeDramaEpisodes.clEpisodesContainer,
            null
        )
    }

    /**
     * Unlocks the episodes granted by a reward and resumes playback.
     */
    fun refreshAfterUnlock() {
        // Example: last free 5 and a serial count of 3 marks 6, 7 and 8 unlocked and leaves 8 as
        // last free; a count below 1 skips the loop entirely.
        val lastFreeEpisode = DramaInfoPrefs.getLastFreeEpisode(playLet!!.id)

        for (idx in 1..RemoteConfig.episodeRewardUnlockSerialCnt) {
            DramaInfoPrefs.setLastFreeEpisode(lastFreeEpisode + idx, playLet!!.id)
            DramaInfoPrefs.markEpisodeUnlocked(lastFreeEpisode + idx, playLet!!.id)
        }

        // Redraws the whole grid so the newly unlocked cells lose their locked look.
        episodeAdapter.notifyDataSetChanged()

        // Either release the blocked episode or jump to the next one
        val nextTargetIndex = lastFreeEpisode + 1
        // With last free 5, the next target is 6: a block waiting on episode 6 is released in
        // place, otherwise the player jumps to 6.
        if (unlockTargetIndex == nextTargetIndex) {
            blockResultListener?.onShortPlayUnlocked()
        } else {
            detailFragment?.startPlayIndex(nextTargetIndex)
        }
        blockResultListener = null
    }

    /**
     * Plays the episode picked in the episode grid.
     */
    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is BeanEpisodeIndex) {
            // Tapping the episode that is already playing does nothing.
            val playerPosition = episodeAdapter.playingPosition
            if (playerPosition != item.index) {

                // Grid positions are 0-based, while serials and startPlayIndex are 1-based.
                val serial = item.index + 1

                ViewUtils.logWithPrefix(serial.toString(), "playSelEpisodeSerial ：")

                // A locked episode falls back to the first one that is still locked
                val lastFree = DramaInfoPrefs.getLastFreeEpisode(playLet!!.id)
                // Example: last free 5, tapping index 9 gives serial 10 > 6, so index 5 (serial 6)
                // is played instead; tapping index 5 gives serial 6, which is kept.
                val targetIndex = if (serial > lastFree + 1) {
                    lastFree
                } else {
                    item.index
                }

                episodeAdapter.playingPosition = targetIndex
                // postValue is used, so the new index reaches observers later on the main thread,
                // whatever thread this runs on.
                episodeViewModel.currentIndex.postValue(targetIndex)

                detailFragment?.startPlayIndex(targetIndex + 1)
                hideEpisodes()
            }
        }
    }

    /**
     * Closes the purchase panel without logging and re-runs checkEpisodeUnlock, which may unlock
     * with coins or open a panel again.
     */
    fun onRewardDismissed(reason: Int) {
        closePurchaseDialog(
            logEvent = false,
            showAutoUnlockAnim = false
        )
        checkEpisodeUnlock()
    }

    /**
     * Any placement other than the two handled here is ignored.
     */
    override fun onResult(placement: String) {
        when (placement) {
            "reward_location_episode_unlock_coin_reward" -> {
                // This reward both credits coins and unlocks the configured run of episodes
                // through refreshAfterUnlock.
                presenter.addCoins(RemoteConfig.episodeRewardCoinCntByRewardAd)
                refreshAfterUnlock()
                ViewUtils.showToast(
                    getString(R.string.drama_unlock_with_coin_reward)
                        .format(RemoteConfig.episodeRewardCoinCntByRewardAd)
                )
                unlockDialog.dismiss()
            }

            "reward_location_episode_purchase" -> {
                refreshAfterUnlock()
                closePurchaseDialog(
                    logEvent = false,
                    showAutoUnlockAnim = false
                )
            }
        }
    }

    /**
     * Without an Activity context, the reward request is dropped silently.
     */
    override fun onRewardRequested(action: String) {
        when (action) {
            "reward_location_episode_unlock_coin_reward" -> {
                if (context is Activity) {
                    RewardAdHelper.showRewardAd(context as Activity, action, this, true)
                }
            }

            "dialog_episode_ad_close" -> closeOverlay()
        }
    }

    /**
     * Preloads an interstitial first, then builds every view binding; nothing else in the fragment
     * is ready until this finishes.
     */
    override suspend fun loadData() {
        if (context is Activity) {
            // Preload the interstitial so it is ready when the page closes
            AdsManager.instance().loadInterstitial(context as Activity, null)
        }

        // A missing or unparsable drama closes the page before any view or player is set up.
        if (playLet == null) {
            closeOverlay()
            return
        }

        vb.tvDramaTitle.text = playLet!!.title
        vb.vBackHolder.setOnClickListener {
            closeOverlay()
        }

        val safeShow = playLet!!
        val jsonStr: String = arguments?.getString("beanStr", "") ?: ""
        // Copies this drama into the global NotificationConfig fields, overwriting whatever the
        // previously loaded page stored there.
        NotificationConfig.dramaTitle = safeShow.title
        NotificationConfig.dramaDesc = safeShow.desc
        NotificationConfig.dramaCoverUrl = safeShow.coverImage
        NotificationConfig.dramaId = safeShow.id
        NotificationConfig.dramaJson = jsonStr

        // Prepare WELDERIA page configuration flags
        val detailShow = playLet!!
        // The start index comes from the per-drama last-played key and defaults to 1, the first
        // episode, when nothing has been saved.
        val config = WELDERIA.DetailPageConfig.Builder()
            .displayTextColor(1, android.graphics.Color.RED)
            .displayTextSize(1, 24)
            .displayTextFont(1, null)
            .hideLeftTopCloseAndTitle(true, null)
            .enableImmersiveMode(10000L)
            .playSingleItem(false)
            .startPlayIndex(
                DramaInfoPrefs.getPreferences().getInt(
                    "_self_drama_last_play_episode_" + detailShow.id,
                    1
                )
            )
            .enableAutoPlayNext(true)
            .build()

        // Initialize the detail fragment using WELDERIA.createDetailFragment
        detailFragment = WELDERIA.createDetailFragment(detailShow, config, DetailPageCallback(this))

        // Host the fragment instance inside the designated layout container
        detailFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.fl_frag_drama_show_container, fragment)
                .show(fragment)
                .commitAllowingStateLoss()
        }

        // Price text of the unlock and purchase panels
        vb.includeEpisodeUnlock.tvPrice.text =
            getString(R.string.episode_unlock_title_content)
                .format(RemoteConfig.episodeUnlockNeedCoinCnt)
        vb.includeEpisodePurchase.tvPrice.text =
            getString(R.string.episode_unlock_title_content)
                .format(RemoteConfig.episodeUnlockNeedCoinCnt)

        // Setup LiveData subscriptions for coin balance updates
        presenter.coinBalance.observe(viewLifecycleOwner, FunctionObserver(4, DispatchLambda2(this, 4)))

        // Toggle the auto-unlock state
        vb.includeEpisodeUnlock.llAutoUnlockContainer.setOnClickListener {
            AppInfo.autoUnlockNext = !AppInfo.autoUnlockNext
            // The selected state of the row mirrors the global flag that checkEpisodeUnlock reads.
            it.isSelected = AppInfo.autoUnlockNext
        }

        // Consume interactions in the main unlock model container
        vb.includeEpisodeUnlock.root.setOnClickListener {}

        // Dismiss unlock dialog
        vb.includeEpisodeUnlock.vCloseHolder.setOnClickListener {
            closeUnlockDialog(true)
        }

        // Unlock the episode with coins
        vb.includeEpisodeUnlock.llUnlockEpisode.setOnClickListener {
            unlockEpisodeWithCoin()
        }
        // Tied to the view lifecycle like the coin observer.
        BillingManager.addPurchaseDetailInitObserver(viewLifecycleOwner, FragStateObserver(this, 1))

        // Consume interactions on the whole backdrop of the purchase popup
        vb.includeEpisodePurchase.root.setOnClickListener {}

        // Buy the offered goods in the store
        vb.includeEpisodePurchase.llPurchaseStore.setOnClickListener {
            goodsBean?.let { goods -> BillingManager.launchPurchase(requireActivity(), goods) }
        }

        // Initiate Ad reward logic for the episode
        vb.includeEpisodePurchase.rlEpisodePurchaseAd.setOnClickListener {
            val activity = context
            if (activity is Activity) {
                RewardAdHelper.showRewardAd(
                    activity,
                    "reward_location_episode_purchase",
                    this,
                    true
                )
            }
        }

        // Unlock with coins when the balance is enough
        vb.includeEpisodePurchase.rlEpisodePurchaseCoin.setOnClickListener {
            // When the balance is short, the tap is ignored and the panel stays open.
            if (AppInfo.coinBalance >= RemoteConfig.episodeUnlockNeedCoinCnt) {
                unlockEpisodeWithCoin()
            }
        }

        // Tapping the backdrop closes the purchase panel
        vb.includeEpisodePurchase.vDecor.setOnClickListener {
            closePurchaseDialog(
                logEvent = true,
                showAutoUnlockAnim = true
            )
        }

        // Alternative top holder click dismissal triggers
        vb.includeEpisodePurchase.vTopClickHolder.setOnClickListener {
            closePurchaseDialog(
                logEvent = true,
                showAutoUnlockAnim = true
            )
        }

        val presetTotalCount = playLet!!.total

        // Episode list panel
        vb.includeDramaEpisodes.root.setOnClickListener {}
        vb.llDramaEpisodes.setOnClickListener {
            ViewUtils.slideInAnimated(
                vb.includeDramaEpisodes.root,
                vb.includeDramaEpisodes.clEpisodesContainer
            )
        }
        vb.includeDramaEpisodes.vTopClickHolder.setOnClickListener {
            hideEpisodes()
        }
        vb.includeDramaEpisodes.tvTitle.text = playLet!!.title
        vb.includeDramaEpisodes.tvDesc.text = playLet!!.desc
        // With no item animator, the full refreshes from notifyDataSetChanged redraw without
        // flicker animations.
        vb.includeDramaEpisodes.rvEpisodes.itemAnimator = null
        vb.includeDramaEpisodes.rvEpisodes.adapter = episodeAdapter
        // Five columns, matching the column count given to GridSpacingItemDecoration.
        vb.includeDramaEpisodes.rvEpisodes.layoutManager = GridLayoutManager(
            context, 5, RecyclerView.VERTICAL, false
        )
        vb.includeDramaEpisodes.rvEpisodes.addItemDecoration(
            GridSpacingItemDecoration(
                5, ViewUtils.dpToPx(12f).toInt(),
                ViewUtils.dpToPx(10f).toInt(), 0
            )
        )
        vb.includeDramaEpisodes.tlEpisodes.addOnTabSelectedListener(
            EpisodeTabListener(presetTotalCount, this)
        )

        // One tab for every 30 episodes
        val tabTotalCount = ceil(presetTotalCount / 30f).toInt()
        for (iter in 0 until tabTotalCount) {
            val tab = vb.includeDramaEpisodes.tlEpisodes.newTab()
            val tabViewVb = TlDramaEpisodesBinding.inflate(layoutInflater)
            tab.customView = tabViewVb.root
            val startIndex = iter * 30 + 1
            val endIndex = (iter + 1) * 30
            // Clamps the last tab's upper bound to the real episode count.
            val actualEndParam: Int = if (endIndex > presetTotalCount) {
                presetTotalCount
            } else {
                endIndex
            }
            tabViewVb.tvEpisodeIndexRange.text = String.format("%s-%s", startIndex, actualEndParam)
            // The divider is hidden only on the last tab, so there is none trailing after the
            // final range.
            if (iter == tabTotalCount - 1) {
                ViewUtils.hide(tabViewVb.vLine)
            } else {
                ViewUtils.show(tabViewVb.vLine)
            }
            val params: ViewGroup.LayoutParams = tabViewVb.tvEpisodeIndexRange.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                // Only the first tab starts flush; the others get a 16 dp start margin.
                if (iter == 0) {
                    params.marginStart = 0
                } else {
                    params.marginStart = ViewUtils.dpToPx(16f).toInt()
                }
            }
            vb.includeDramaEpisodes.tlEpisodes.addTab(tab)
        }

        // Cover thumbnail of the episode list panel
        (Glide.with(this) as AppRequestManager).load(playLet!!.coverImage)
            .override(ViewUtils.dpToPx(41f).toInt(), ViewUtils.dpToPx(58f).toInt())
            .into(vb.includeDramaEpisodes.sivEpisodes)

        // Follow state
        val likeShow = playLet!!
        // Sets the initial follow icon from the stored state for this drama id.
        if (DramaInfoPrefs.isFollowing(likeShow.id)) {
            vb.ivDramaLike.setImageResource(R.drawable.star_follow)
        } else {
            vb.ivDramaLike.setImageResource(R.drawable.page_show_star)
        }
        // The follow state is kept in the prefs and in the followed list, and the icon follows it.
        vb.llDramaLike.setOnClickListener(GenericClickListener(0, likeShow, this))
        playLet!!
        vb.llDramaShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, playLet?.title)
            }
            // The chooser gets a null title, so the system default title is shown.
            startActivity(Intent.createChooser(shareIntent, null))
        }
    }

    /**
     * Back navigation: closes the topmost panel first, else the page.
     */
    override fun handleBack(): Boolean {
        // Closes only the topmost layer, checked as purchase, then unlock, then episodes; it
        // always returns true, so back is always consumed here.
        if (vb.includeEpisodePurchase.root.isShown) {
            closePurchaseDialog(
                logEvent = true,
                showAutoUnlockAnim = true
            )
            return true
        } else if (vb.includeEpisodeUnlock.root.isShown) {
            closeUnlockDialog(true)
            return true
        } else if (vb.includeDramaEpisodes.root.isShown) {
            hideEpisodes()
            return true
        }
        closeOverlay()
        return true
    }

    /**
     * Unlocks with coins when the balance covers the price, otherwise shows the purchase panel.
     */
    fun checkEpisodeUnlock() {
        // Example: price 60 and balance 100 either unlocks at once or shows the unlock panel,
        // depending on autoUnlockNext; balance 30 opens the purchase panel.
        if (AppInfo.coinBalance >= RemoteConfig.episodeUnlockNeedCoinCnt) {
            if (AppInfo.autoUnlockNext) {
                unlockEpisodeWithCoin()
            } else {
                ViewUtils.slideInAnimated(
                    vb.includeEpisodeUnlock.root,
                    vb.includeEpisodeUnlock.clEpisodeUnlock
                )
            }
        } else {
            showPurchaseDialog()
        }
    }

    /**
     * Hides the episode purchase panel.
     */
    fun closePurchaseDialog(
        logEvent: Boolean,
        showAutoUnlockAnim: Boolean
    ) {
        // Closes started by the user pass true and are logged; closes after a reward or dismissal
        // pass false.
        if (logEvent) {
            EventLogger.logRewardClose(505, "reward_location_episode_purchase")
        }
        ViewUtils.slideOutAnimated(
            vb.includeEpisodePurchase.root,
            vb.includeEpisodePurchase.clContainer,
            FragShowAction(showAutoUnlockAnim, this, 0)
        )
    }

    /**
     * Hides the coin unlock panel.
     */
    fun closeUnlockDialog(showAutoUnlockAnim: Boolean) {
        ViewUtils.slideOutAnimated(
            vb.includeEpisodeUnlock.root,
            vb.includeEpisodeUnlock.clEpisodeUnlock,
            FragShowAction(showAutoUnlockAnim, this, 1)
        )
    }

    /**
     * Reports the placement and shows the purchase panel.
     */
    fun showPurchaseDialog() {
        EventLogger.logRewardShow("reward_location_episode_purchase")
        ViewUtils.slideInAnimated(
            vb.includeEpisodePurchase.root,
            vb.includeEpisodePurchase.clContainer
        )
    }

    /**
     * Pays the next episode with coins and resumes playback.
     */
    fun unlockEpisodeWithCoin() {
        // Closes the unlock panel without the auto-unlock animation, since the unlock happens
        // right away.
        closeUnlockDialog(false)
        val coinViewModel = presenter
        val needCoin = RemoteConfig.episodeUnlockNeedCoinCnt
        // Example: balance 100 and price 60 leaves 40 in AppInfo before the LiveData is updated.
        AppInfo.coinBalance = AppInfo.coinBalance - needCoin
        // setValue is allowed only on the main thread; from any other thread the value is posted
        // instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            coinViewModel.coinBalance.setValue(AppInfo.coinBalance)
        } else {
            coinViewModel.coinBalance.postValue(AppInfo.coinBalance)
        }

        // Unlike refreshAfterUnlock, a coin payment unlocks exactly one episode, the one after the
        // last free one.
        val lastFreeEpisode = DramaInfoPrefs.getLastFreeEpisode(playLet!!.id)

        DramaInfoPrefs.markEpisodeUnlocked(lastFreeEpisode + 1, playLet!!.id)

        DramaInfoPrefs.setLastFreeEpisode(lastFreeEpisode + 1, playLet!!.id)

        episodeAdapter.notifyDataSetChanged()

        // Same release-or-jump rule as refreshAfterUnlock: with last free 5, a block on 6 is
        // released, otherwise playback starts at 6.
        if (unlockTargetIndex == (lastFreeEpisode + 1)) {
            blockResultListener?.onShortPlayUnlocked()
        } else {
            detailFragment?.startPlayIndex(lastFreeEpisode + 1)
        }
        blockResultListener = null
    }

    override fun getBindingClass(): Class<*> {
        return FragShowBinding::class.java
    }
}
