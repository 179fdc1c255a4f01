/*
 * Supplies a ViewPager2 with one FragForYouSub page for each element of dataList. Each element
 * reaches its page as a Gson JSON string under the "beanStr" argument key.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvovia.tt.frag.FragForYouSub
import app.media.AppUtils

class ForYouPagerAdapter(
    private val dataList: List<*>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return FragForYouSub().apply { 
            this.arguments = Bundle().apply { 
                // A fresh JSON copy is built each time a page is created, so the list must stay
                // unchanged while the pager is showing it.
                this.putString("beanStr", AppUtils.getGson().toJson(dataList[position])) 
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
