/*
 * Binds watch-history entries to rows showing the cover, title, follow icon, first category and
 * playback progress. Follow state is read from DramaInfoPrefs on each bind. Taps on the follow
 * icon reach the adapter's child-click handling, which is registered in init.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.media.dpToPx
import app.media.hide
import base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis
import image.ImageLoader
import prefs.DramaInfoPrefs
import java.util.Locale

/**
 * 观看记录列表 Adapter
 */
class WatchHistoryAdapter : BaseAdapter(R.layout.adapter_watch_his) {
    init {
        // Registering the id lets a child-click listener on this adapter receive taps on the
        // follow icon, apart from the row click.
        childClickViewIds.add(R.id.iv_follow)
    }

    /** 封面 Thumb 宽度 */
    private val coverWidth = 76f.dpToPx().toInt()

    /** 封面 Thumb 高度 */
    private val coverHeight = 102f.dpToPx().toInt()

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as BeanShortPlayWrapperHis
        val ivCover: ImageView = holder.getView(R.id.siv_thumb)
        ImageLoader.with(ivCover.context)
            .load(data.coverImage)
            .override(coverWidth, coverHeight)
            .into(ivCover)
        holder.getView<TextView>(R.id.tv_title).text = data.title

        val ivFollow: ImageView = holder.getView(R.id.iv_follow)
        if (DramaInfoPrefs.isFollowing(data.id)) {
            ivFollow.setImageResource(R.drawable.his_drama_follow)
        } else {
            ivFollow.setImageResource(R.drawable.his_drama_unfollow)
        }

        val tvDramaCategory = holder.getView<TextView>(R.id.tv_drama_category)
        // An empty category list hides the label. Otherwise the label shows the first category's
        // name and is made visible again, since a recycled row may have hidden it.
        if (data.categories.isEmpty()) {
            tvDramaCategory.hide()
        } else {
            tvDramaCategory.visibility = View.VISIBLE
            tvDramaCategory.text = data.categories[0].name
        }

        //播放进度百分比：当前集数 / 总集数
        val percent = (data.lastPlaySerial.toFloat() / data.total.toFloat() * 100).toInt()
        // The percent truncates toward zero: episode 3 of 12 gives 25%, and 2 of 3 gives 66%. A
        // total of 0 gives 0% when lastPlaySerial is also 0 (NaN), and Int.MAX_VALUE otherwise.
        holder.getView<TextView>(R.id.tv_index_ratio_total).text =
            String.format(Locale.ENGLISH, "%s%s", percent, "%")

        val tvEpisodeSerialInfoTotal = holder.getView<TextView>(R.id.tv_episode_serial_info_total)
        val tvEpisodeSerialInfoCur = holder.getView<TextView>(R.id.tv_episode_serial_info_cur)
        // A total of 12 with episode 3 last played gives "EP.12/" and "EP.3" in two separate
        // labels.
        tvEpisodeSerialInfoTotal.text = String.format("EP.%s/", data.total)
        tvEpisodeSerialInfoCur.text = String.format("EP.%s", data.lastPlaySerial)
    }

}
