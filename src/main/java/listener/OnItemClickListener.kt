package listener

import android.view.View
import base.BaseAdapter

/** Told of a tap on a list row. */
interface OnItemClickListener {
    fun onItemClick(adapter: BaseAdapter, view: View, position: Int)
}

/** Told of a tap on a view inside a list row. */
interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseAdapter, view: View, position: Int)
}
