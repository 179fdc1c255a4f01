package indicator

import androidx.viewpager2.widget.ViewPager2

/**
 * Turns the banner pager one page on every [INTERVAL_MS], from the last page back to the first.
 */
class InfiniteLoopHelper(private val vp: ViewPager2) : Runnable {

    companion object {
        const val INTERVAL_MS = 3000L
    }

    init {
        vp.postDelayed(this, INTERVAL_MS)
    }

    override fun run() {
        val count = vp.adapter?.itemCount ?: 0
        if (count > 1) {
            vp.setCurrentItem((vp.currentItem + 1) % count, true)
        }
        vp.postDelayed(this, INTERVAL_MS)
    }
}
