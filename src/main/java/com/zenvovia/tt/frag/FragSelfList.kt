/*
 * Shows a two-tab pager of feed lists. When the content language has changed, loadData fetches the
 * first and second category id sets off the main thread. It sends a WELDERIA feed request with its
 * own callback for each set that is non-empty, then clears the change flag. It then blocks on the
 * IO dispatcher until waitForLists returns, and only after that wires the pager adapter and tab
 * titles. Back presses are never consumed here.
 */
package com.zenvovia.tt.frag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.waitForLists
import app.ui.SelfListPagerAdapter
import app.ui.ShortPlayFeedCallback
import app.ui.ShortPlayFeedRetryCallback
import app.ui.fetchFirstCategoryIds
import app.ui.fetchSecondCategoryIds
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.FragSelfListBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.AppInfo
import java.util.LinkedList

class FragSelfList : FragBase<FragSelfListBinding>() {
    override fun getBindingClass(): Class<FragSelfListBinding> {
        return FragSelfListBinding::class.java
    }

    override fun handleBack(): Boolean {
        return false
    }

    /**
     * Set to true just before the matching request is sent, so each flag records that a request
     * went out, not that it succeeded; nothing here resets them.
     */
    var secondListLoaded = false
    var firstListLoaded = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override suspend fun loadData() {
        // Feed lists are only re-requested after the content language has changed
        if (AppInfo.contentLangChange) {
            var firstId = withContext(Dispatchers.IO) { fetchFirstCategoryIds() }
            if (firstId.isNotEmpty()) {
                firstListLoaded = true
                WELDERIA.requestFeedListByCategoryIds(null, firstId, 1, firstId.size, ShortPlayFeedCallback(this))
            }
            var secondId = withContext(Dispatchers.IO) { fetchSecondCategoryIds() }
            if (secondId.isNotEmpty()) {
                secondListLoaded = true
                WELDERIA.requestFeedListByCategoryIds(null, secondId, 1, secondId.size, ShortPlayFeedRetryCallback(this))
            }
            // Cleared even when both id lists came back empty, so later loads skip re-fetching
            // until the flag is set again.
            AppInfo.contentLangChange = false
        }
        withContext(Dispatchers.IO) { waitForLists(this@FragSelfList) }
        val tabData = LinkedList<String>().apply {
            add(getString(R.string.self_list_tab1))
            add(getString(R.string.self_list_tab2))
        }
        // ViewPager2 keeps its RecyclerView as child 0, so turning off over-scroll there removes
        // the edge glow.
        binding.vpSelfList.getChildAt(0)?.let {
            if (it is RecyclerView) {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        binding.vpSelfList.adapter = SelfListPagerAdapter(childFragmentManager, lifecycle)
        // The true argument lets tabs refresh when adapter data changes; titles are looked up by
        // page position, so only positions 0 and 1 have titles.
        TabLayoutMediator(binding.tlSelfList, binding.vpSelfList, true) { tab, position ->
            tab.text = tabData[position]
        }.attach()
    }
}
