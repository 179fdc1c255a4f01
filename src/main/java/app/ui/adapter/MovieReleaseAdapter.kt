/*
 * Shows recently updated ShortPlay items as 130 by 180 dp covers with their titles. Each view
 * attach calls reportItemExposure. That method removes the single header slot to turn the adapter
 * position into a data index, skips header and footer view types, and hands the item to
 * EventLogger.logExposure.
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

/**
 * 最近更新 Adapter
 */
class MovieReleaseAdapter : BaseAdapter(R.layout.adapter_movie_release) {

    /** 封面 Thumb 宽度 */
    private val coverWidth = 130f.dpToPx().toInt()

    /** 封面 Thumb 高度 */
    private val coverHeight = 180f.dpToPx().toInt()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ShortPlay
        val ivMovieCover: ImageView = holder.getView(R.id.siv_thumb)
        ImageLoader.with(ivMovieCover.context)
            .load(data.coverImage)
            .override(coverWidth, coverHeight)
            .into(ivMovieCover)
        holder.getView<TextView>(R.id.tv_original_title).text = data.title
    }

    //region 曝光上报
    //***********************曝光上报*********************
    override fun reportItemExposure(holder: BaseViewHolder) {
        // The base reportItemExposure runs before the header checks, so it also receives header
        // and footer holders.
        super.reportItemExposure(holder)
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
        // The cast requires every data item to be a ShortPlay. Any other type throws
        // ClassCastException.
        val data = data[index] as ShortPlay
        EventLogger.logExposure(data)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Each attach reports again, so a row that scrolls out and back in passes through
        // reportItemExposure once more.
        reportItemExposure(holder = holder as BaseViewHolder)
    }
    //***********************曝光上报*********************
    //endregion
}
