/*
 * Shows recommended ShortPlay items with a cover and title. It logs an exposure event for a data
 * row each time that row's view is attached to the window. reportItemExposure maps the holder's
 * adapter position to an index in data and skips the header slot and any header or footer view
 * type. It then passes the item to EventLogger.
 */
package app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.EventLogger
import app.media.dpToPx
import base.BaseAdapter
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import image.ImageLoader
import tracking.ExposureTracker

/**
 * 首页推荐剧集列表 Adapter
 */
class MovieHomeAdapter : BaseAdapter(R.layout.adapter_movie_home), ExposureTracker {

    /** 封面 Thumb 宽度 */
    private val coverWidth = 168f.dpToPx().toInt()

    /** 封面 Thumb 高度 */
    private val coverHeight = 240f.dpToPx().toInt()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ShortPlay
        val ivMovieCover: ImageView = holder.getView(R.id.siv_thumb)
        ImageLoader.with(ivMovieCover.context)
            .load(data.coverImage)
            .override(coverWidth, coverHeight)
            .into(ivMovieCover)
        holder.getView<TextView>(R.id.tv_original_title).text = data.title
    }

    override fun reportItemExposure(holder: BaseViewHolder) {
        super.reportItemExposure(holder)
        // A holder with no position reports -1. That is below headerLayoutCount whether or not a
        // header exists, so such a holder returns at the check below.
        val dataPosition = holder.absoluteAdapterPosition
        // 当前是否存在Header (有的话需要自动减去头部的一个item数量)
        val headerLayoutCount: Int = if (hasHeader()) 1 else 0
        // 不处理Header位置
        if (dataPosition < headerLayoutCount) {
            return
        }
        // 不处理Header、Footer类型
        val adapterItemViewType = getItemViewType(dataPosition)
        if (isHeaderOrFooterType(adapterItemViewType)) {
            return
        }
        // 在列表中的位置
        val index = dataPosition - headerLayoutCount
        val data = data[index] as ShortPlay
        EventLogger.logExposure(data)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        reportItemExposure(holder = holder as BaseViewHolder)
    }

}
