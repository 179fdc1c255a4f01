package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseAdapter
import com.applovin.impl.a.a.ClickDispatcher
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R

/**
 * The load-more footer of a list. When the footer comes into view in state 1 (idle) it turns to 2
 * (loading) and asks the callback for the next page; the list's owner then sets 1 again, or marks
 * the end (4). A failed load (3) is retried by tapping the footer.
 */
class LoadMoreHelper(val adapter: BaseAdapter) {
    companion object {
        const val STATE_IDLE = 1
        const val STATE_LOADING = 2
        const val STATE_FAIL = 3
        const val STATE_END = 4

        @JvmStatic
        fun markEnd(helper: LoadMoreHelper) {
            helper.loadState = STATE_END
            if (helper.isLoadMoreShown()) {
                helper.adapter.notifyItemChanged(helper.loadMorePosition())
            }
        }
    }

    var loadState = STATE_IDLE
    var callback: (() -> Unit)? = null
    private var enabled = false

    /** Turns load-more on. */
    fun start() {
        enabled = true
    }

    fun isLoadMoreShown(): Boolean = enabled && adapter.data.isNotEmpty()

    fun loadMorePosition(): Int = adapter.itemCount - 1

    fun onLoadMore() {
        callback?.invoke()
    }

    /** Called once a page has been added. */
    fun onLoadFinished() {
        if (loadState == STATE_LOADING) {
            loadState = STATE_IDLE
        }
    }

    internal fun createFooter(parent: ViewGroup): BaseViewHolder {
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.brvah_quick_view_load_more, parent, false))
        holder.itemView.setOnClickListener(ClickDispatcher(this, 3))
        return holder
    }

    internal fun bindFooter(holder: BaseViewHolder) {
        if (loadState == STATE_IDLE) {
            loadState = STATE_LOADING
            holder.itemView.post { onLoadMore() }
        }
        holder.setGone(R.id.load_more_loading_view, loadState != STATE_LOADING)
        holder.setGone(R.id.load_more_load_fail_view, loadState != STATE_FAIL)
        holder.setGone(R.id.load_more_load_end_view, loadState != STATE_END)
        holder.setGone(R.id.load_more_load_complete_view, loadState != STATE_IDLE)
    }
}
