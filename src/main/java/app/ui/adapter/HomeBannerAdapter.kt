/*
 * Binds ShortPlay items to banner cards. It loads each cover through ImageLoader at 187 by 235 dp,
 * converted to pixels, and sets the title and description text.
 */
package app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.media.dpToPx
import base.BaseAdapter
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import image.ImageLoader

/**
 *  首页 Banner Adapter
 */
class HomeBannerAdapter : BaseAdapter(R.layout.adapter_home_banner) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as ShortPlay
        val tvTip: TextView = holder.getView(R.id.tv_banner_title)
        val tvBannerDesc: TextView = holder.getView(R.id.tv_banner_desc)
        val ivCover: ImageView = holder.getView(R.id.iv_banner_thumb)

        // The pixel sizes are computed again on every bind here, while the list adapters below
        // keep theirs in fields.
        ImageLoader.with(ivCover.context)
            .load(data.coverImage)
            .override(187f.dpToPx().toInt(), 235f.dpToPx().toInt())
            .into(ivCover)
        tvTip.text = data.title
        tvBannerDesc.text = data.desc
    }

}
