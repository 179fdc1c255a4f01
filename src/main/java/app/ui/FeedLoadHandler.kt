/*
 * Applies one page of short-play feed results to FragDiscover and hides the loading bar. The first
 * page is split across the banner, release and favorite adapters and the main list, and later
 * pages are appended to the main list. An empty page, or hasMore false, ends load-more. tabIndex
 * rises after every result.
 */
package app.ui

import app.media.ViewUtils
import app.ui.adapter.LoadMoreHelper
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.databinding.FragDiscoverBinding
import com.zenvovia.tt.frag.FragDiscover
import java.util.LinkedList

internal class FeedLoadHandler(
    private val discover: FragDiscover
) : Function1<WELDERIA.FeedListLoadResult<ShortPlay>, Unit> {
    override fun invoke(result: WELDERIA.FeedListLoadResult<ShortPlay>) {
        val fragment = discover
        ViewUtils.hide((fragment.binding as FragDiscoverBinding).pbDataLoading)
        val isEmpty = result.dataList.isEmpty()
        if (isEmpty) {
            LoadMoreHelper.markEnd(fragment.getHeaderAdapter().loadMoreHelper)
        } else {
            if (fragment.tabIndex == 1) {
                // The first page fills the top sections before the main list gets the rest
                if (result.dataList.size > 4) {
                    val first4 = LinkedList<Any>()
                    for (index in 0 until 4) {
                        first4.add(result.dataList.removeAt(0))
                    }
                    fragment.bannerAdapter.value.setList(first4)
                }
                if (result.dataList.size > 6) {
                    val first6 = LinkedList<Any>()
                    for (index in 0 until 6) {
                        first6.add(result.dataList.removeAt(0))
                    }
                    fragment.releaseAdapter.value.setList(first6)
                }
                if (result.dataList.size > 6) {
                    val like6 = LinkedList<Any>()
                    for (index in 0 until 6) {
                        like6.add(result.dataList.removeAt(0))
                    }
                    fragment.favoriteAdapter.value.setList(like6)
                }
                fragment.getHeaderAdapter().setList(result.dataList)
            } else {
                val adapter = fragment.getHeaderAdapter()
                val newData = result.dataList
                adapter.data.addAll(newData)
                // start is the index in data of the first new item, shifted by one when a header
                // row sits above the data rows.
                val start = adapter.data.size - newData.size
                adapter.notifyItemRangeInserted((if (adapter.hasHeader()) 1 else 0) + start, newData.size)
                // Data that was empty before this page gets a full refresh after the range insert.
                if (adapter.data.size == newData.size) {
                    adapter.notifyDataSetChanged()
                }
                val loadMoreHelper = fragment.getHeaderAdapter().loadMoreHelper
                // A visible footer is set to state 1 and redrawn before the helper is told loading
                // finished.
                if (loadMoreHelper.isLoadMoreShown()) {
                    loadMoreHelper.loadState = 1
                    loadMoreHelper.adapter.notifyItemChanged(loadMoreHelper.loadMorePosition())
                    loadMoreHelper.onLoadFinished()
                }
            }
            if (!result.hasMore) {
                LoadMoreHelper.markEnd(fragment.getHeaderAdapter().loadMoreHelper)
            }
        }
        fragment.tabIndex += 1
    }
}
