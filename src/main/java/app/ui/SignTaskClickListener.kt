/*
 * Handles clicks on the sign-and-task screen. Mode 0 opens the task window, and any other mode
 * acts on the sign-in card. If today is not yet signed, the click adds one to the adapter's signed
 * day, saves the day and the signed status, credits the coins for that day, fills and shows the
 * reward dialog, and logs an analytics event. If today is already signed and the extra reward is
 * still unclaimed, the click logs an event and starts a rewarded ad.
 */
package app.ui

import ads.RewardAdHelper
import analytics.EventLogger
import android.view.View
import com.zenvovia.tt.R
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.bean.BeanSign
import com.zenvovia.tt.databinding.DialogCongratulationBinding
import com.zenvovia.tt.databinding.FragSignAndTaskBinding
import com.zenvovia.tt.frag.FragSignAndTask
import com.qq.control.QQSDKAnalytics
import org.json.JSONObject
import prefs.AppInfo
import prefs.RemoteConfig
import util.StringUtil

class SignTaskClickListener(private val fragment: FragSignAndTask, private val mode: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (mode) {
            0 -> {
                fragment.taskWindow.show()
            }
            else -> {
                // Sign-in runs only while the stored status is false; it is set to true below, so
                // later clicks go to the extra-reward branch.
                if (!AppInfo.isSignStatus()) {
                    (fragment.binding as FragSignAndTaskBinding).tvSignCta.text = String.format(fragment.getString(R.string.task_2), RemoteConfig.getSignExtraRewardCoinNum2())
                    val signedDay = fragment.signAdapter.signedDay + 1
                    fragment.signAdapter.signedDay = signedDay
                    (fragment.binding as FragSignAndTaskBinding).tvSignDesc.text = String.format(fragment.getString(R.string.sign_desc), signedDay)
                    AppInfo.setSignedDay(signedDay)
                    AppInfo.setSignStatus(true)
                    // Example: if signedDay goes from 2 to 3, the coins come from data[2], the
                    // third entry. The adapter data must hold at least signedDay entries, or this
                    // lookup throws.
                    val coinNum = (fragment.signAdapter.data[signedDay - 1] as BeanSign).coinNum
                    fragment.claimTaskReward(coinNum)

                    val dialog = fragment.rewardDialog
                    dialog.show()
                    dialog.day = signedDay
                    (dialog.viewBinding as DialogCongratulationBinding).tvRewardDesc.text = String.format(dialog.context.getString(R.string.task_reward_desc), coinNum)
                    (dialog.viewBinding as DialogCongratulationBinding).tvCta.text = String.format(dialog.context.getString(R.string.task_2), RemoteConfig.getSignExtraRewardCoinNum2())

                    // Event parameters given as alternating key/value entries
                    val params = arrayOf<Any>("day", signedDay)
                    val json = JSONObject()
                    // Reads the array as key/value pairs, so it needs an even length. Here it
                    // yields {"day": signedDay}.
                    for (i in params.indices step 2) {
                        json.put(params[i].toString(), params[i + 1])
                    }
                    QQSDKAnalytics.instance().logTaskEvent("show_sign_suc_window", StringUtil.toJsonArray(json).toString())
                } else {
                    if (!AppInfo.isSignRewardStatus()) {
                        // Extra sign reward through a rewarded ad
                        EventLogger.log(AppInfo.getSignedDay2(), "page")
                        // The rewarded ad needs the ActivityHome host; under any other context the
                        // click does nothing.
                        if (fragment.context is ActivityHome) {
                            RewardAdHelper.showRewardAd(fragment.context as ActivityHome, "reward_location_sign_extra_reward", fragment, false)
                        }
                    }
                }
            }
        }
    }
}
