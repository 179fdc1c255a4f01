package app.ui.helper

import ads.RewardAdHelper
import app.dialog.RewardListener
import com.zenvovia.tt.activity.ActivityHome

/** Shows the reward ad that a daily-login dialog asks for; the home screen gets the result. */
class RewardClickListener(private val activity: ActivityHome, private val kind: Int) : RewardListener {
    override fun onRewardRequested(location: String) {
        RewardAdHelper.showRewardAd(activity, location, activity, true)
    }
}
