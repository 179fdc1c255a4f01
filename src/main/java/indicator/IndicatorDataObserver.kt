package indicator

import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.tt.view.IndicatorSmoothLinear

/**
 * Keeps the indicator's count equal to the item count of the pager's adapter.
 */
class IndicatorDataObserver(private val view: IndicatorSmoothLinear) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        view.indicatorCount = view.adapter?.itemCount ?: 0
        view.requestLayout()
        view.invalidate()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
}
