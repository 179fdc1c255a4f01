package app.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvovia.tt.R
import com.zenvovia.tt.frag.FragHome

/**
 * The tab view of the Home tab's two sub-tabs (kind 12): the title of each position.
 */
class HomeSubTabStrategy(
    private val kind: Int,
    private val fragment: FragHome,
    private val titles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = fragment.layoutInflater.inflate(R.layout.tl_pager_frag_home, null)
        view.findViewById<TextView>(R.id.tv_tab_name)!!.text = titles[position]
        tab.customView = view
    }
}
