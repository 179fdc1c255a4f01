package indicator

import androidx.viewpager2.widget.ViewPager2
import com.zenvovia.tt.view.IndicatorSmoothLinear

/**
 * Marks the pager's selected page in the indicator.
 */
class IndicatorPageChangeListener(private val view: IndicatorSmoothLinear) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        view.currentIndex = position
        view.invalidate()
    }
}
