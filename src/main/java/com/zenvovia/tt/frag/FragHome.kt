/*
 * Builds the home screen as a two-page ViewPager2, FragDiscover then FragForYou, linked to a tab
 * layout. The tab titles must stay in the same order as the page factories, because
 * TabLayoutMediator pairs tab position n with page position n.
 */
package com.zenvovia.tt.frag

import app.ui.HomeSubTabStrategy
import androidx.viewpager2.widget.ViewPager2
import app.ui.HomeTabListener
import app.ui.adapter.HomePagerAdapter
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.FragHomeBinding
import com.google.android.material.tabs.TabLayoutMediator
import java.util.LinkedList

class FragHome : FragBase<FragHomeBinding>() {

    var pageOffset = 0F

    override fun getBindingClass(): Class<FragHomeBinding> {
        return FragHomeBinding::class.java
    }

    override fun handleBack(): Boolean {
        return false
    }

    override suspend fun loadData() {
        val pagerAdapter = HomePagerAdapter(this.childFragmentManager, this.lifecycle, listOf(::FragDiscover, ::FragForYou))
        vb.vp2Home.adapter = pagerAdapter
        vb.vp2Home.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Pages are switched through the tabs only
        vb.vp2Home.isUserInputEnabled = false
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves keeping off-screen pages to RecyclerView's default
        // caching.
        vb.vp2Home.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        val tabTitles = LinkedList<String>().apply {
            add(getString(R.string.discover))
            add(getString(R.string.tab2_text))
        }
        // The false argument turns off autoRefresh, so the tabs are not rebuilt when the adapter's
        // data changes.
        TabLayoutMediator(
            vb.tlFragHome, vb.vp2Home, false,
            HomeSubTabStrategy(12, this@FragHome, tabTitles)
        ).attach()
        vb.tlFragHome.addOnTabSelectedListener(HomeTabListener(this))
    }

}
