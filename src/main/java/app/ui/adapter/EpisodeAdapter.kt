/*
 * Draws the episode grid for one series and numbers each cell from its zero-based index plus one.
 * The cell whose index equals playingPosition gets the playing icon and the selected border. Other
 * cells show their lock state from DramaInfoPrefs, keyed by the series id given at construction.
 * Setting playingPosition makes PropertyChangeNotifier kind 1 redraw only the rows for the old and
 * new values.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.media.hide
import app.media.show
import base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanEpisodeIndex
import prefs.DramaInfoPrefs

/**
 *  剧集列表 Adapter
 *
 * @desc 剧集
 */
class EpisodeAdapter(
    /** 短剧id */
    private val seriesId: Long
) :
    BaseAdapter(R.layout.adapter_episodes) {

    /** 记录当前正在播放的位置 */
    var playingPosition: Int by PropertyChangeNotifier(1, 0, this)

    /**
     * playingPosition is compared with each item's zero-based index, not with its adapter
     * position. It starts at 0, so the first episode is marked as playing.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as BeanEpisodeIndex
        val ivEpisodePlaying: View = holder.getView(R.id.iv_episode_playing)
        val tvEpisodeIndex: TextView = holder.getView(R.id.tv_episode_index)
        val ivEpisodeIndexBorder: ImageView = holder.getView(R.id.iv_episode_index_border)
        val ivEpisodeLock: View = holder.getView(R.id.iv_episode_lock)
        val ivEpisodeUnlock: View = holder.getView(R.id.iv_episode_unlock)
        tvEpisodeIndex.text = (data.index + 1).toString()
        when (data.index) {
            playingPosition -> {
                ivEpisodePlaying.show()
                tvEpisodeIndex.hide()
                ivEpisodeIndexBorder.setImageResource(R.drawable.bg_episode_sel)

                ivEpisodeLock.hide()
                ivEpisodeUnlock.hide()
            }
            else -> {
                ivEpisodePlaying.hide()
                tvEpisodeIndex.show()
                ivEpisodeIndexBorder.setImageResource(R.drawable.bg_episode_unsel)

                // Episode numbers up to the last free episode count as free. With a last free
                // episode of 10, index 9 (episode 10) is free and index 10 is locked.
                if (data.index + 1 <= DramaInfoPrefs.getLastFreeEpisode(seriesId)) {
                    //说明可以免费看
                    if (DramaInfoPrefs.getPreferences().getBoolean(
                            "_self_drama_unlock_" + seriesId + "_" + (data.index + 1),
                            false
                        )
                    ) {
                        //说明解锁了
                        ivEpisodeLock.hide()
                        ivEpisodeUnlock.show()
                    } else {
                        //没解锁
                        ivEpisodeLock.hide()
                        ivEpisodeUnlock.hide()
                    }
                } else {
                    //不能免费看
                    ivEpisodeUnlock.hide()
                    ivEpisodeLock.show()
                }
            }
        }
    }

}
