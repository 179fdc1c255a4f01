/*
 * Tracks the discover list's total vertical scroll and turns it into the alpha of the home tab
 * background.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.tt.frag.FragDiscover
import com.zenvovia.tt.frag.FragHome

/** Fades the home tab background as the discover list scrolls. */
class DiscoverScrollListener(
    val fragment: FragDiscover,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val parentFrag = (fragment.parentFragment as? FragHome) ?: return

        fragment.lastOffset += dy
        // For example, 150 px scrolled over a 300 px banner gives a pageOffset and alpha of 0.5.
        parentFrag.pageOffset = fragment.lastOffset.toFloat() / fragment.bannerHeight
        val alpha = parentFrag.pageOffset
        parentFrag.binding!!.vTabBg.setAlpha(alpha)
    }
}
