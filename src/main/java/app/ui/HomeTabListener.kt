/*
 * Reacts to home tab selection by setting the alpha of the tab background and logging an analytics
 * event. The first tab uses the home's stored page offset as the alpha, the second hides the
 * background, and other positions do nothing.
 */
package app.ui

import com.zenvovia.tt.databinding.FragHomeBinding
import com.zenvovia.tt.frag.FragHome
import com.google.android.material.tabs.TabLayout

import com.qq.control.QQSDKAnalytics

class HomeTabListener(val home: FragHome) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                home.pageOffset = home.pageOffset
                val p = home.pageOffset
                (home.binding!! as FragHomeBinding).vTabBg.alpha = p
                QQSDKAnalytics.instance().logTaskEvent("click_discover_tab", "")
            }
            1 -> {
                (home.binding!! as FragHomeBinding).vTabBg.alpha = 0f
                QQSDKAnalytics.instance().logTaskEvent("click_recommend_tab", "")
            }
            else -> Unit
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
