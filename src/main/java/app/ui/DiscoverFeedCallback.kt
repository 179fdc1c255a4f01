/*
 * Receives the result of a feed request and turns its first short play into the hot window on the
 * discover screen. A successful result is handled in a coroutine tied to the fragment's current
 * view lifecycle: it reports a view_hot_window event, shows the hot view, loads the cover image
 * and sets click listeners on the holder, thumbnail, watch button and close button. Failures and
 * missing data leave the screen unchanged.
 */
package app.ui

import app.media.AppRequestManager
import app.media.ViewUtils
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.frag.FragDiscover
import com.qq.control.QQSDKAnalytics
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * 发现页 Feed 数据加载回调
 *
 * 功能说明：
 * 1. 处理 Feed 数据加载的成功/失败回调
 * 2. 在热门视图上展示热门短剧
 * 3. 处理热门视图的用户交互
 * 4. 发送热门视图相关的统计事件
 */
class DiscoverFeedCallback(
    /** 发现页 Fragment 实例 */
    private val fragment: FragDiscover
) : WELDERIA.FeedListResultListener {

    /**
     * 数据加载失败回调
     * 不做处理，保持界面原样
     *
     * @param info 包含错误信息的 ErrorInfo 对象
     */
    override fun onFail(info: WELDERIA.ErrorInfo?) {
        // 不处理加载失败的情况，保持界面原样
    }

    /**
     * 数据加载成功回调
     * 处理热门视图的显示和用户交互
     *
     * @param result 包含 Feed 数据的 FeedListLoadResult 对象
     */
    override fun onSuccess(result: WELDERIA.FeedListLoadResult<ShortPlay>?) {
        // Before the fragment has a view, or after it is gone, this value is null and the result
        // is dropped.
        val owner = fragment.viewLifecycleOwnerLiveData.value ?: return
        // runCatching swallows any exception, so an empty dataList, where list[0] throws, simply
        // skips the hot window.
        owner.lifecycleScope.launch {
            // 处理过程中的异常（如列表为空）被捕获并忽略
            runCatching {
                // 检查数据结果是否有效
                result ?: return@runCatching

                val list = result.dataList
                // 检查列表数据是否有效
                list ?: return@runCatching

                // 获取第一个热门短剧
                val shortPlay = list[0] ?: return@runCatching

                // 发送统计事件，记录热门短剧展示
                val eventArgs = arrayOf<Any>("id", shortPlay.id)
                val eventObject = JSONObject()
                // Pairs each even slot as a key with the following odd slot as its value, giving
                // {"id": <shortPlay.id>}.
                for (argIndex in 0 until eventArgs.size step 2) {
                    eventObject.put(eventArgs[argIndex].toString(), eventArgs[argIndex + 1])
                }
                // The event is sent as a one-element JSON array, for example [{"id":123}].
                val params = JSONArray()
                params.put(eventObject)
                QQSDKAnalytics.instance().logTaskEvent(
                    "view_hot_window",
                    params.toString()
                )

                // 显示热门短剧视图
                ViewUtils.show(fragment.binding!!.includeHotView.root)

                // 设置点击监听器
                fragment.binding!!.includeHotView.vHotHolder.setOnClickListener(HotHolderClickListener(0))

                (Glide.with(fragment) as AppRequestManager)
                    .load(shortPlay.coverImage)
                    .override(
                        ViewUtils.dpToPx(260f).toInt(),
                        ViewUtils.dpToPx(327f).toInt()
                    )
                    .into(fragment.binding!!.includeHotView.sivThumb)

                // 设置剧集缩略图点击监听器
                fragment.binding!!.includeHotView.sivThumb.setOnClickListener(HotPlayClickListener(shortPlay, fragment, 0))

                // 设置立即观看按钮点击监听器
                fragment.binding!!.includeHotView.tvHotCta.setOnClickListener(HotPlayClickListener(shortPlay, fragment, 1))

                // 设置关闭按钮点击监听器
                fragment.binding!!.includeHotView.ivHotClose.setOnClickListener(
                    com.applovin.impl.a.a.ClickDispatcher(fragment, 10)
                )
            }
        }
    }
}
