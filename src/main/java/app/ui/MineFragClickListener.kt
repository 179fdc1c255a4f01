/*
 * Handles clicks on the mine page items, with action picking the handler. Action 0 opens an email
 * composer, 1 opens settings, 2 jumps to the history list, 3 opens the coin store, and any other
 * value switches the home pager. The history and home tab jumps act only when the fragment's
 * context is an ActivityHome. The settings and coin store items go through FragMine.openFragment.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.frag.FragMine
import com.zenvovia.tt.frag.FragSelfList
import com.zenvovia.tt.frag.FragSetting
import store.AppStore

class MineFragClickListener(

    private val mine: FragMine,
    private val action: Int

) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {

            0 -> onEmailClick()

            3 -> onVipClick()

            2 -> onHistoryClick()

            1 -> onSettingsClick()
            
            else -> {
                onHomeTabClick()
            }
        }
    }

    // ---- Email item --------------------------------------------------
    private fun onEmailClick() {

        val context = mine.context ?: return

        // runCatching absorbs the failure when no app can handle the mailto intent, so the click
        // does nothing instead of crashing.
        runCatching {

            val intent = Intent(Intent.ACTION_SENDTO).apply {

                data = Uri.parse("mailto:")

                putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))

                // NEW_TASK lets startActivity work from whatever context the fragment returns.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }
    }

    // ---- Coin store item -----------------------------------------------------
    private fun onVipClick() {

        mine.openFragment(AppStore.newCoinStore("mine"))
    }

    // ---- History item -----------------------------------------------------
    private fun onHistoryClick() {

        mine.apply {

            if (context is ActivityHome) {

                val activityHome = requireContext() as ActivityHome

                with(activityHome) {

                    binding.vp2Home.setCurrentItem(1, false)

                    // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which
                    // by default is the position, so this looks up page 1.
                    val tag = "f".plus("1")

                    val fragmentManager = supportFragmentManager

                    val location = fragmentManager.findFragmentByTag(tag)

                    if (location is FragSelfList) {

                        // After that it selects the second tab inside that list page.
                        location.vb.vpSelfList.setCurrentItem(1, false)
                    }
                }
            }
        }
    }

    // ---- Settings item -----------------------------------------------------
    private fun onSettingsClick() {

        val from = Bundle()

        val setting = FragSetting().apply {

            arguments = from
        }

        mine.openFragment(setting)
    }

    // Switch the home pager to its third page
    private fun onHomeTabClick() {

        mine.apply {

            if (context is ActivityHome) {

                val activityHome = requireContext() as ActivityHome

                with(activityHome) {

                    binding.vp2Home.setCurrentItem(2, false)
                }
            }
        }
    }
}
