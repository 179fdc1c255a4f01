/*
 * Connects the short play detail page's events to the FragShow screen. isNeedBlock marks episodes
 * past the stored last free episode as locked, and showAdIfNeed then hands that index and the
 * SDK's result listener to the fragment and starts its unlock check. Each played episode is saved
 * to preferences, reported as an analytics event, shown in the episode list and tabs, and written
 * to the history database off the main thread. The callbacks share fragment state and assume its
 * binding is non-null whenever they run.
 */
package app.ui

import app.media.ViewUtils.logWithPrefix
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis
import com.zenvovia.tt.db.AppDb
import com.zenvovia.tt.frag.FragShow
import com.qq.control.QQSDKAnalytics
import prefs.DramaInfoPrefs
import prefs.NotificationConfig
import util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import store.AppStore

/**
 * 短剧详情页事件监听器实现
 *
 * 核心职责：
 * 1. 处理视频播放与播放完成事件
 * 2. 判断剧集是否需要解锁，并在需要时发起解锁流程
 * 3. 记录用户播放进度与观看历史
 * 4. 调用 QQ SDK 统计接口上报事件
 */
class DetailPageCallback(
    private val fragment: FragShow
) : WELDERIA.ShortPlayDetailPageListener {

    /**
     * 判断当前剧集是否需要解锁。
     * @param shortPlay 当前正在播放的短剧实体
     * @param index 剧集序号（从 1 开始）
     * @return 序号超过免费集数时返回 true，表示需要走解锁流程
     */
    override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean {
        // Episodes up to and including the stored last free episode play without unlocking; with a
        // last free episode of 10, index 10 returns false and index 11 returns true.
        logWithPrefix("isNeedBlock() called with: shortPlay = [$shortPlay], index = [$index]")
        // 免费集合可直接放行
        return index > DramaInfoPrefs.getLastFreeEpisode(shortPlay.id)
    }

    /** 进入沉浸模式回调 */
    override fun onEnterImmersiveMode() {
        logWithPrefix("onEnterImmersiveMode() called")
    }

    /** 退出沉浸模式回调 */
    override fun onExitImmersiveMode() {
        logWithPrefix("onExitImmersiveMode() called")
    }

    /**
     * 播放失败回调。
     * @param info 错误信息
     * @return 始终返回 false
     */
    override fun onPlayFailed(info: WELDERIA.ErrorInfo?): Boolean {
        // no-op
        return false
    }

    /** 视频播放状态变化回调，不做处理。 */
    override fun onVideoPlayStateChanged(
        shortPlay: ShortPlay,
        index: Int,
        status: Int
    ) {
    }

    /**
     * 视频开始播放事件。记录最新进度、上报埋点、同步选集列表并写入观看历史。
     */
    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {
        logWithPrefix("onShortPlayPlayed() called with: shortPlay = [$shortPlay], index = [$index]")
        // 记录用户最新观看的剧集序号
        NotificationConfig.dramaEpisodeLastWatchSerial = index

        // 埋点参数按键值交替排列
        val eventArgs = arrayOf<Any>("id", shortPlay.id, "index", index)
        // Builds {"id": ..., "index": ...} from the array, whose even slots are keys and odd slots
        // their values; the array must keep an even length or argIndex + 1 runs past its end.
        val eventObject = JSONObject()
        for (argIndex in 0 until eventArgs.size step 2) {
            eventObject.put(eventArgs[argIndex].toString(), eventArgs[argIndex + 1])
        }
        val taskParams = StringUtil.toJsonArray(eventObject)
        QQSDKAnalytics.instance().logTaskEvent(
            "view_drama_episode",
            taskParams.toString()
        )

        // 切换底部 TabLayout，确保当前剧集对应的范围被选中
        with(fragment) {
            // The adapter position is zero-based while index starts at 1, so episode 1 is position
            // 0.
            episodeAdapter.playingPosition = index - 1
            // 根据当前剧集序号定位所处 Tab（每 30 集一页，向上取整）
            val remainder = index % 30
            // Gives the zero-based tab holding the episode, matching EpisodeTabListener's
            // 30-per-tab paging: index 31 has remainder 1, (29 + 31) / 30 = 2, tab 1; index 30 has
            // remainder 0, 30 / 30 = 1, tab 0.
            val tabPosition = (if (remainder != 0) (30 - remainder + index) / 30 else index / 30) - 1
            // 若当前选中的 Tab 不等于目标 Tab，则选中目标 Tab
            if (tabPosition != binding!!.includeDramaEpisodes.tlEpisodes.selectedTabPosition) {
                binding!!.includeDramaEpisodes.tlEpisodes.selectTab(
                    binding!!.includeDramaEpisodes.tlEpisodes.getTabAt(tabPosition),
                    true
                )
            }
            // Runs only on the first played callback while firstShow is true, and clicks the
            // episode panel only when lazyUnused holds true.
            if (firstShow) {
                firstShow = false
                if (lazyUnused.value) {
                    binding!!.llDramaEpisodes.performClick()
                }
            }

            // 保存该短剧最近播放的集数
            DramaInfoPrefs.getPreferences()
                .edit()
                .putInt("_self_drama_last_play_episode_${shortPlay.id}", index)
                .apply()
        }

        // 在 IO 线程将观看记录写入本地数据库
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Database work, including the first lazy creation of the database, runs on the IO
            // dispatcher; the coroutine belongs to the view lifecycle, so it is cancelled if the
            // view is destroyed first.
            withContext(Dispatchers.IO) {
                val historyDao = AppDb.databaseLazy.value.dao()
                val history = BeanShortPlayWrapperHis(
                    shortPlay.id,
                    shortPlay.title,
                    shortPlay.categories,
                    shortPlay.total,
                    shortPlay.progressState,
                    shortPlay.desc,
                    shortPlay.coverImage,
                    index,
                    System.currentTimeMillis()
                )
                historyDao.insert(history)
            }
        }
    }

    /**
     * 打印支持的分辨率，并更新当前集数显示。
     */
    override fun onVideoInfoFetched(
        shortPlay: ShortPlay,
        index: Int,
        videoPlayInfo: WELDERIA.VideoPlayInfo
    ) {
        videoPlayInfo.supportResolutions.forEach {
            logWithPrefix(it, "分辨率:")
        }
        // Shows the position as, for example, (3/40); fragment.playLet must already be set.
        fragment.binding!!.tvSerial.text = "(%s/%s)".format(index, fragment.playLet!!.total)
    }

    /**
     * 视频播放完成时上报完成事件。
     */
    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
        val eventArgs = arrayOf<Any>("id", shortPlay.id, "index", index)
        val eventObject = JSONObject()
        for (argIndex in 0 until eventArgs.size step 2) {
            eventObject.put(eventArgs[argIndex].toString(), eventArgs[argIndex + 1])
        }
        val params = StringUtil.toJsonArray(eventObject)
        QQSDKAnalytics.instance().logTaskEvent(
            "status_drama_episode_complete",
            params.toString()
        )

        AppStore.instance().add(5)
        AppStore.instance().add(10)
        AppStore.instance().add(30)
    }

    /**
     * 解锁面板、购买面板与奖励弹窗均未显示时，记录待解锁的集数与回调并发起解锁检查。
     */
    override fun showAdIfNeed(
        shortPlay: ShortPlay,
        index: Int,
        listener: WELDERIA.ShortPlayBlockResultListener
    ) {
        logWithPrefix("showAdIfNeed() called with: shortPlay = [$shortPlay], index = [$index], listener = [$listener]")

        // While the unlock panel, purchase panel or unlock dialog is on screen, the call returns
        // without storing the listener or running the unlock check.
        if (fragment.binding!!.includeEpisodeUnlock.root.isVisible ||
            fragment.binding!!.includeEpisodePurchase.root.isVisible ||
            fragment.unlockDialog.isShowing
        ) {
            return
        }

        // Both values are stored before checkEpisodeUnlock is called, so they are already in place
        // when it runs.
        fragment.unlockTargetIndex = index
        fragment.blockResultListener = listener

        fragment.checkEpisodeUnlock()
    }
}
