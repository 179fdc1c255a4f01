package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvovia.tt.frag.FragHome
import com.zenvovia.tt.frag.FragMine
import com.zenvovia.tt.frag.FragSelfList
import com.zenvovia.tt.frag.FragSignAndTask

/** The pages of a tab pager, by default the four tabs of the home screen. */
open class HomePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<() -> Fragment> = listOf(::FragHome, ::FragSelfList, ::FragSignAndTask, ::FragMine)
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]()
}
