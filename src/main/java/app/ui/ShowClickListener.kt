/*
 * Dispatches clicks on the show screen by action code to the FragShow that owns them. The actions
 * close overlays and dialogs, toggle auto-unlock, unlock with coins, share, show the episode list,
 * open the coin store, and start a reward ad or a purchase.
 */
package app.ui

import android.view.View
import androidx.room.DispatchTask
import com.zenvovia.tt.databinding.FragShowBinding
import com.zenvovia.tt.frag.FragShow
import ads.RewardAdHelper
import app.media.AppUtils
import app.media.ViewUtils
import store.AppStore
import billing.BillingManager
import prefs.AppInfo

class ShowClickListener(
    private val action: Int,
    private val fragment: FragShow
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.closeOverlay()
            }
            1 -> { // ivAutoPlay
                val autoPlay = (fragment.binding as FragShowBinding).includeEpisodeUnlock.ivAutoPlay
                val selected = autoPlay.isSelected
                // The preference is read back from the view after toggling, so a deselected icon
                // becomes selected and autoUnlockNext is saved as true.
                autoPlay.setSelected(!selected)
                AppInfo.autoUnlockNext = autoPlay.isSelected()
            }
            2 -> {
                fragment.closeUnlockDialog(true)
            }
            3 -> {
                fragment.unlockEpisodeWithCoin()
            }
            4 -> {
                AppUtils.shareApp(fragment.context)
            }
            5 -> {
                val binding = fragment.binding as FragShowBinding
                val root = binding.includeDramaEpisodes.root
                ViewUtils.slideInAnimated(root, binding.includeDramaEpisodes.clEpisodesContainer)
            }
            6 -> {
                fragment.hideEpisodes()
            }
            7 -> {
                // The coin store opens with the same episode_purchase source tag that action 9
                // uses for its purchase.
                fragment.openFragment(
                    AppStore.newCoinStore("episode_purchase")
                )
            }
            8 -> {
                val activity = fragment.activity
                // Skipped when the fragment has no activity.
                if (activity != null) {
                    RewardAdHelper.showRewardAd(activity, "reward_location_episode_purchase", fragment, true)
                    return
                }
            }
            9 -> {
                val goods = fragment.goodsBean
                // Both a goods item and an attached activity are required, and otherwise the click
                // does nothing. The purchase task is passed to BillingManager.runWhenConnected.
                if (goods != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        BillingManager.runWhenConnected(
                            DispatchTask(
                                goods.productId,
                                "episode_purchase",
                                activity,
                                21
                            )
                        )
                    }
                }
            }
            10 -> {
                fragment.closePurchaseDialog(true, true)
            }
            else -> {
                fragment.closePurchaseDialog(true, true)
            }
        }
    }
}
