package app.ui

import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.frag.FragDiscover

/**
 * 分类数据加载器
 *
 * 功能说明：
 * 1. 负责加载指定分类的短剧数据
 * 2. 通过回调处理加载结果
 */
class CategoryFeedLoader(
    /** 分类 ID */
    private val categoryId: Long,
    /** 发现页 Fragment 实例 */
    private val fragment: FragDiscover
) : (Boolean) -> Unit {

    /**
     * 传入 true 时请求对应分类的 Feed 数据
     *
     * @param isActive 是否执行加载
     */
    override fun invoke(isActive: Boolean) {
        // False does nothing. True sends a new request for this one category each time, and its
        // result goes to a fresh DiscoverFeedCallback that shows only the first item.
        if (isActive) {
            WELDERIA.requestFeedListByCategoryIds(
                null,
                mutableListOf(categoryId),
                1,
                1,
                DiscoverFeedCallback(fragment)
            )
        }
    }
}
