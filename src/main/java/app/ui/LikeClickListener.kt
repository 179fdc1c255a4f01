/*
 * Click handler for a For You sub-page that either opens the show page for a drama or toggles
 * whether the drama is followed. The constructor's argument order sets the mode: (shortPlay,
 * fragment) toggles follow, and (fragment, shortPlay) opens the show page. Follow state is read
 * from DramaInfoPrefs and changed through the fragment's helper, and the star icon is swapped to
 * match.
 */
package app.ui

import android.view.View
import com.zenvovia.tt.frag.FragShow
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.databinding.FragForYouSubBinding
import com.zenvovia.tt.frag.FragForYouSub
import prefs.DramaInfoPrefs

class LikeClickListener : View.OnClickListener {
    // 0 opens the show page, any other value toggles the follow state
    private val mode: Int
    private val shortPlay: ShortPlay
    private val fragment: FragForYouSub

    constructor(shortPlay: ShortPlay, fragment: FragForYouSub) {
        mode = 1
        this.shortPlay = shortPlay
        this.fragment = fragment
    }

    constructor(fragment: FragForYouSub, shortPlay: ShortPlay) {
        mode = 0
        this.fragment = fragment
        this.shortPlay = shortPlay
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Needs playJsonLazy to be set, since it is force-unwrapped and passed along with
                // the id and the "recommend" source.
                fragment.openFragment(
                    FragShow.newInstance(
                        shortPlay.id,
                        "recommend",
                        fragment.playJsonLazy!!,
                        true
                    )
                )
            }

            else -> if (DramaInfoPrefs.isFollowing(shortPlay.id)) {
                fragment.helper.unfollow(shortPlay.id)
                ((fragment.binding!!) as FragForYouSubBinding).ivDramaLike.setImageResource(R.drawable.page_show_star)
            } else {
                fragment.helper.follow(BeanShortPlayWrapper.fromShortPlay(shortPlay))
                ((fragment.binding!!) as FragForYouSubBinding).ivDramaLike.setImageResource(R.drawable.star_follow)
            }
        }
    }
}
