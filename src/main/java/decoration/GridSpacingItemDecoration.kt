package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseAdapter

/** True for a list's header and footer rows, which get no spacing. */
private fun RecyclerView.isFixedRow(position: Int): Boolean {
    val adapter = adapter
    return adapter is BaseAdapter && adapter.isHeaderOrFooterType(adapter.getItemViewType(position))
}

private fun RecyclerView.dataPosition(position: Int): Int {
    val adapter = adapter
    return if (adapter is BaseAdapter && adapter.hasHeader()) position - 1 else position
}

/**
 * Spacing of a grid: hSpace between columns, vSpace between rows; with edge set to 1 the same
 * spacing also runs around the outside.
 */
open class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int,
    private val edge: Int,
) : RecyclerView.ItemDecoration() {

    open fun spanCount(parent: RecyclerView): Int = spanCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || parent.isFixedRow(position)) return
        val spans = spanCount(parent)
        val index = parent.dataPosition(position)
        val column = index % spans
        if (edge != 0) {
            outRect.left = hSpace - column * hSpace / spans
            outRect.right = (column + 1) * hSpace / spans
            if (index < spans) outRect.top = vSpace
            outRect.bottom = vSpace
        } else {
            outRect.left = column * hSpace / spans
            outRect.right = hSpace - (column + 1) * hSpace / spans
            if (index >= spans) outRect.top = vSpace
        }
    }
}

/** Spacing of a grid whose column count comes from its GridLayoutManager. */
class GridSpacingDecoration(hSpace: Int, vSpace: Int) : GridSpacingItemDecoration(1, hSpace, vSpace, 0) {
    override fun spanCount(parent: RecyclerView): Int = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
}

/** space between the items of a list, along its direction. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || parent.isFixedRow(position)) return
        if (parent.dataPosition(position) == 0) return
        val manager = parent.layoutManager as? LinearLayoutManager
        if (manager?.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
    }
}
