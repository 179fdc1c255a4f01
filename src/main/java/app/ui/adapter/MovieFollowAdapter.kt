/*
 * Binds followed-drama wrappers to cells. Each cell loads its cover at a fixed 110 by 156 dp and
 * sets the title.
 */
package app.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import app.media.dpToPx
import base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import image.ImageLoader

/**
 * 追剧列表 Adapter
 */
class MovieFollowAdapter : BaseAdapter(R.layout.adapter_movie_follow) {

    /** 封面 Thumb 宽度 */
    private val coverWidth = 110f.dpToPx().toInt()

    /** 封面 Thumb 高度 */
    private val coverHeight = 156f.dpToPx().toInt()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as BeanShortPlayWrapper
        val ivCover: ImageView = holder.getView(R.id.siv_thumb)

        ImageLoader.with(ivCover.context)
            .load(data.coverImage)
            .override(coverWidth, coverHeight)
            .into(ivCover)

        holder.getView<TextView>(R.id.tv_title).text = data.title
    }

}
