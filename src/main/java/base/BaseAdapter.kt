package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LoadMoreHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.OnItemChildClickListener
import listener.OnItemClickListener

/**
 * The app's list adapter: one row layout bound by convert, an optional header view above the rows
 * and a load-more footer below them. Clicks on a row, and on the views named in
 * childClickViewIds, go to the listener (else the host) when it is an OnItemClickListener or
 * OnItemChildClickListener.
 */
abstract class BaseAdapter(private val layoutResId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
    }

    /** The rows' items. */
    val data: MutableList<Any> = ArrayList()

    /** Views in a row whose clicks go to the host as child clicks. */
    val childClickViewIds: MutableList<Int> = ArrayList()

    /** The screen that owns the list; it gets the clicks unless a listener is set. */
    var host: Any? = null

    /** Gets the row and child clicks in place of the host. */
    var listener: Any? = null

    val loadMoreHelper: LoadMoreHelper by lazy { LoadMoreHelper(this) }

    private var headerView: LinearLayout? = null

    abstract fun convert(holder: BaseViewHolder, item: Any)

    /** Called when a row comes into view, to log its exposure. */
    open fun reportItemExposure(holder: BaseViewHolder) {
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Replaces the rows. */
    fun setList(list: Collection<Any>?) {
        if (list !== data) {
            data.clear()
            list?.let { data.addAll(it) }
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any = data[position]

    fun hasHeader(): Boolean = headerView != null

    fun addHeaderView(view: View) {
        val header = headerView ?: LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            headerView = this
        }
        header.addView(view)
        notifyDataSetChanged()
    }

    fun isHeaderOrFooterType(viewType: Int): Boolean = viewType == HEADER_VIEW || viewType == LOAD_MORE_VIEW

    private fun headerCount(): Int = if (hasHeader()) 1 else 0

    override fun getItemCount(): Int = headerCount() + data.size + (if (loadMoreHelper.isLoadMoreShown()) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        hasHeader() && position == 0 -> HEADER_VIEW
        position == headerCount() + data.size -> LOAD_MORE_VIEW
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER_VIEW -> BaseViewHolder(headerView!!.also { (it.parent as? ViewGroup)?.removeView(it) })
        LOAD_MORE_VIEW -> loadMoreHelper.createFooter(parent)
        else -> {
            val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))
            holder.itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition - headerCount()
                if (position in data.indices) {
                    ((listener ?: host) as? OnItemClickListener)?.onItemClick(this, v, position)
                }
            }
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition - headerCount()
                    if (position in data.indices) {
                        ((listener ?: host) as? OnItemChildClickListener)?.onItemChildClick(this, v, position)
                    }
                }
            }
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW -> {}
            LOAD_MORE_VIEW -> loadMoreHelper.bindFooter(holder as BaseViewHolder)
            else -> convert(holder as BaseViewHolder, data[position - headerCount()])
        }
    }
}
