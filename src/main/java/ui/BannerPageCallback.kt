package ui

import analytics.EventLogger
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.frag.FragDiscover

/** Logs the exposure of each banner page of the Discover tab as it comes into view. */
class BannerPageCallback(private val fragment: FragDiscover) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val banner = fragment.bannerAdapter.value
        (banner.data.getOrNull(position) as? ShortPlay)?.let { EventLogger.logExposure(it) }
    }
}
