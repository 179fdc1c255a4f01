package tracking

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list that logs the rows that come into view. */
interface ExposureTracker {
    fun reportItemExposure(holder: BaseViewHolder)
}
