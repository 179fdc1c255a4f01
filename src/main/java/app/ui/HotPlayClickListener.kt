package app.ui

import android.view.View
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.frag.FragDiscover

/** Opens the drama of the "hot" pop-up, from its cover (kind 0) or its button (kind 1). */
class HotPlayClickListener(private val shortPlay: ShortPlay, private val fragment: FragDiscover, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        FragDiscover.openHotPlay(fragment, shortPlay)
    }
}

/** The backdrop of the "hot" pop-up takes its taps, so the list below gets none. */
class HotHolderClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
