package app.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.adapter.HomePagerAdapter
import com.zenvovia.tt.frag.FragFollow
import com.zenvovia.tt.frag.FragWatchHis

/** The two pages of "My list": followed dramas and watch history. */
class SelfListPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    HomePagerAdapter(fm, lifecycle, listOf(::FragFollow, ::FragWatchHis))
