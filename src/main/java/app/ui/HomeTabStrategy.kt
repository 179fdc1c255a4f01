package app.ui

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvovia.tt.R

/**
 * The tab view of the home screen's bottom tabs (kind 3): icon and label of each position.
 */
class HomeTabStrategy(
    private val activity: Activity,
    private val icons: List<Int>,
    private val kind: Int,
    private val labels: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = activity.layoutInflater.inflate(R.layout.tl_home, null)
        view.findViewById<ImageView>(R.id.iv_home_tab)!!.setImageResource(icons[position])
        view.findViewById<TextView>(R.id.tv_home_tab)!!.text = labels[position]
        tab.customView = view
    }
}
