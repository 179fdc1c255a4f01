/*
 * Handles completion of a Google Play services task by dispatching on kind. Kind 0 copies Firebase
 * Remote Config values into the app's RemoteConfig fields. Any other kind passes an Intent to the
 * h_2 handler's a method. The context and data are stored as ContextWrapper and Any? and only cast
 * on completion, so a mismatch with kind throws at that point. The task's own result or failure is
 * never inspected.
 */
package app.media

import android.content.ContextWrapper
import android.content.Intent
import com.zenvovia.tt.App
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.h_2
import prefs.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class TaskCompleteHandler<T>(
    val kind: Int,
    val ctx: ContextWrapper,
    val data: Any?
) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> configTask(ctx as App, data as FirebaseRemoteConfig)
            else -> intentTask(ctx as h_2, data as Intent?)
        }
    }

    /**
     * Every value is read before any field is assigned, so a read that throws leaves all
     * RemoteConfig fields at their previous values, and the exception is then swallowed.
     */
    private fun configTask(app: App, remoteConfig: FirebaseRemoteConfig) {
        try {
            val coinFromSign = remoteConfig.getLong("sign_extra_reward_coin_num")
            val coinFromAd = remoteConfig.getLong("episode_reward_coin_cnt_by_reward_ad")
            val coinNeeded = remoteConfig.getLong("episode_unlock_need_coin_cnt")
            val initialFree = remoteConfig.getLong("episode_initial_free_cnt")
            val rewardSerial = remoteConfig.getLong("episode_reward_unlock_serial_cnt")
            val interstitialInterval = remoteConfig.getLong("episode_back_interstitial_show_interval_cnt")
            val dailyLoginCoins = remoteConfig.getLong("usr_daily_login_reward_coin_cnt")
            val notifEnabled = remoteConfig.getBoolean("enable_notification")
            val notifEpisodeMinutes = remoteConfig.getLong("send_notification_after_episode_serial")
            val notifExitMinutes = remoteConfig.getLong("send_notification_after_app_exit_minutes")

            // toInt keeps only the low 32 bits, so a remote value of 4294967297 becomes 1.
            RemoteConfig.signExtraRewardCoinNum = coinFromSign.toInt()
            RemoteConfig.episodeRewardCoinCntByRewardAd = coinFromAd.toInt()
            RemoteConfig.episodeUnlockNeedCoinCnt = coinNeeded.toInt()
            RemoteConfig.episodeInitialFreeCnt = initialFree.toInt()
            RemoteConfig.episodeRewardUnlockSerialCnt = rewardSerial.toInt()
            RemoteConfig.episodeBackInterstitialShowIntervalCnt = interstitialInterval.toInt()
            RemoteConfig.usrDailyLoginRewardCoinCnt = dailyLoginCoins.toInt()
            RemoteConfig.enableNotification = notifEnabled
            RemoteConfig.sendNotificationAfterEpisodeSerial = notifEpisodeMinutes.toInt()
            RemoteConfig.sendNotificationAfterAppExitMinutes = notifExitMinutes.toInt()

        } catch (ex: Throwable) {
            // failures are ignored
        }
    }

    /**
     * The Intent may be null and is forwarded unchanged.
     */
    private fun intentTask(handler: h_2, intent: Intent?) {
        handler.a(intent)
    }
}
