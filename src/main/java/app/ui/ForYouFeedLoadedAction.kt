/*
 * Fills the For You pager once a feed load returns. When the result has items, it hides the
 * loading spinner and builds a ForYouPagerAdapter from the list, the fragment's child fragment
 * manager and its view lifecycle, then shows the pages vertically. An empty result changes
 * nothing, so the spinner stays visible.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import app.media.ViewUtils
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.databinding.FragForYouBinding
import com.zenvovia.tt.frag.FragForYou

class ForYouFeedLoadedAction(private val fragment: FragForYou) : (WELDERIA.FeedListLoadResult<ShortPlay>) -> Unit {
    override fun invoke(feedListResult: WELDERIA.FeedListLoadResult<ShortPlay>) {
        if (feedListResult.dataList.isNotEmpty()) {
            // The binding is force-unwrapped, so this must run while the fragment's view exists.
            ViewUtils.hide((fragment.binding!! as FragForYouBinding).pbDataLoading)
            val r = feedListResult.dataList
            val fm = fragment.childFragmentManager
            val lf = fragment.viewLifecycleOwner.lifecycle
            val adapter = ForYouPagerAdapter(r, fm, lf)
            (fragment.binding!! as FragForYouBinding).vp2ForYouDrama.offscreenPageLimit = 1
            (fragment.binding!! as FragForYouBinding).vp2ForYouDrama.adapter = adapter
            (fragment.binding!! as FragForYouBinding).vp2ForYouDrama.offscreenPageLimit =
                ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            (fragment.binding!! as FragForYouBinding).vp2ForYouDrama.orientation =
                ViewPager2.ORIENTATION_VERTICAL
        }
    }
}
