/*
 * Creates the adapter for one tab of FragDiscover, chosen by tabType, and sets each adapter's host
 * to that fragment.
 */
package app.ui

import app.ui.adapter.HomeBannerAdapter
import base.BaseAdapter
import app.ui.adapter.MovieHomeAdapter
import app.ui.adapter.MovieReleaseAdapter
import app.ui.adapter.YouMightLikeAdapter
import com.zenvovia.tt.frag.FragDiscover

internal class DiscoverTabFactory(
    private val discover: FragDiscover,
    private val tabType: Int
) : Function0<BaseAdapter> {
    override fun invoke(): BaseAdapter = when (tabType) {
        0 -> MovieReleaseAdapter().apply {
            host = discover
        }

        1 -> YouMightLikeAdapter().apply {
            host = discover
        }

        2 -> HomeBannerAdapter().apply {
            host = discover
        }

        else -> MovieHomeAdapter().apply {
            // Only the fallback for tab types other than 0, 1 and 2 gets paging: its helper calls
            // the fragment's onLoadMore, and start() runs after the callback is set.
            loadMoreHelper.callback = discover::onLoadMore
            loadMoreHelper.start()
            host = discover
        }
    }
}
