package ads

import analytics.EventLogger
import android.app.Activity
import app.dialog.RewardLoadingDialog
import app.media.ResultCallback
import com.qq.control.adsmanager.AdsManager
import com.qq.control.interstitial.InterstitialAdStateListener
import com.qq.control.reward.RewardAdLoadListener
import com.qq.control.reward.RewardVideoStateListener
import com.zenvovia.tt.activity.ActivityHome

/**
 * Shows the rewarded ads of the app's reward placements and reports the reward to the caller; it
 * also follows the interstitial shown when the player page closes.
 */
object RewardAdHelper : InterstitialAdStateListener {

    /** Placement and kind of the last ad asked for, for the events its callbacks log. */
    var position = ""
    var adType = ""

    /**
     * Calls back onResult(location) once the user has earned the reward. When no ad is ready yet
     * one is loaded first, behind the loading dialog when showLoading is set.
     */
    fun showRewardAd(activity: Activity, location: String, callback: ResultCallback, showLoading: Boolean) {
        position = location
        adType = "reward"
        if (AdsManager.instance().rvLoadStates) {
            show(activity, location, callback)
            return
        }
        val dialog = if (showLoading && activity is ActivityHome) RewardLoadingDialog(activity) else null
        dialog?.show()
        AdsManager.instance().loadRewardVideo(activity, object : RewardAdLoadListener {
            override fun onLoaded() {
                dialog?.dismiss()
                show(activity, location, callback)
            }

            override fun onLoadFailed(err: String) {
                dialog?.dismiss()
                EventLogger.logRewardClose(302, location)
            }
        })
    }

    private fun show(activity: Activity, location: String, callback: ResultCallback) {
        val code = AdsManager.instance().showRewardVideo(activity, location, object : RewardVideoStateListener {
            var rewarded = false

            override fun onOpen() {}

            override fun onClick() {}

            override fun onUserRewarded(adName: String?) {
                rewarded = true
            }

            override fun onComplete(adName: String?) {}

            override fun onClose() {
                if (rewarded) {
                    callback.onResult(location)
                } else {
                    EventLogger.logRewardClose(505, location)
                }
            }

            override fun onPlayFailed(error: String) {
                EventLogger.logRewardClose(302, location)
            }
        })
        if (code != 1) {
            EventLogger.logRewardClose(code, location)
        }
    }

    override fun onOpen() {}

    override fun onPlayFailed(err: String) {
        EventLogger.logInterstitialFail(302)
    }

    override fun onClose() {
        EventLogger.logEvent("interstitial_close", "position", position)
    }

    override fun onClick() {}
}
