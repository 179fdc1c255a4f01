package app.ui

import com.zenvovia.tt.bean.BeanEpisodeIndex
import com.zenvovia.tt.frag.FragShow
import com.google.android.material.tabs.TabLayout

import java.util.LinkedList

/**
 * 剧集分页 Tab 监听器，每 30 集为一页
 */
class EpisodeTabListener(
    /** 总剧集数 */
    private val totalEpisodes: Int,
    /** 短剧播放 Fragment 实例 */
    private val fragment: FragShow
) : TabLayout.OnTabSelectedListener {

    /**
     * Tab 选中回调
     * 当用户点击某个 Tab 时触发，负责更新剧集列表
     *
     * @param tab 被选中的 Tab
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // 根据选中的 Tab 位置计算剧集范围
        val tabStart = tab.position * 30
        // Tab p covers zero-based indices 30p up to min(30p+30, total)-1. With 75 episodes, tab 2
        // lists 60..74. When total is at or below the tab start, the list is empty.
        val tabEnd = ((tab.position + 1) * 30).coerceAtMost(totalEpisodes)

        // 创建剧集索引列表
        val targetSet = LinkedList<BeanEpisodeIndex>()

        // 填充剧集索引数据
        var tabIndex = tabStart
        // Indices are zero-based, matching playingPosition, which is set to index-1.
        while (tabIndex < tabEnd) {
            targetSet.add(
                BeanEpisodeIndex(tabIndex)
            )
            tabIndex++
        }

        // 更新剧集适配器数据
        fragment.episodeAdapter.setList(targetSet)
    }

    /**
     * Tab 回调，不做处理
     *
     * @param tab 对应的 Tab
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tab 回调，不做处理
     *
     * @param tab 对应的 Tab
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
