/*
 * Shows suggested ShortPlay items with a cover, title and description, and registers the play area
 * as a clickable child. Every view attach runs reportItemExposure. That method drops the header
 * slot and any header or footer view type, turns the adapter position into a data index and logs
 * the item through EventLogger.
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
 *  你可能也喜欢 Adapter
 */
class YouMightLikeAdapter : BaseAdapter(R.layout.adapter_you_might_like) {
    init {
        // Taps on ll_drama_play go to the adapter's child-click listener as well as any item-click
        // handling.
        childClickViewIds.add(R.id.ll_drama_play)
    }

    /** 封面 Thumb 宽度 */
    private val coverWidth = 134f.dpToPx().toInt()

    /** 封面 Thumb 高度 */
    private val coverHeight = 180f.dpToPx().toInt()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ShortPlay
        val ivCover: ImageView = holder.getView(R.id.iv_thumb)

        ImageLoader.with(ivCover.context)
            .load(data.coverImage)
            .override(coverWidth, coverHeight)
            .into(ivCover)
        holder.getView<TextView>(R.id.tv_title).text = data.title
        holder.getView<TextView>(R.id.tv_desc).text = data.desc

    }

    override fun reportItemExposure(holder: BaseViewHolder) {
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
        val data = data[index] as ShortPlay
        EventLogger.logExposure(data)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Exposure is reported on every attach, including when a row scrolls back into view.
        reportItemExposure(holder = holder as BaseViewHolder)
    }

}
