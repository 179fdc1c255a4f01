package prefs

/**
 * The remote config values, copied here from Firebase Remote Config, in "_self_remote_config".
 * The defaults apply until a value is stored.
 */
object RemoteConfig : PreferenceStore() {
    override fun getPreferencesName(): String = "_self_remote_config"

    // 50 coins each for the sign bonus, the rewarded-ad reward and the episode unlock cost.
    var signExtraRewardCoinNum by SettingDelegate(this, 50)
    var episodeRewardCoinCntByRewardAd by SettingDelegate(this, 50)
    var episodeUnlockNeedCoinCnt by SettingDelegate(this, 50)

    // With this default, DramaInfoPrefs.getLastFreeEpisode returns 2 for a drama with nothing
    // stored.
    var episodeInitialFreeCnt by SettingDelegate(this, 2)
    var episodeRewardUnlockSerialCnt by SettingDelegate(this, 1)
    var episodeBackInterstitialShowIntervalCnt by SettingDelegate(this, 3)

    // The daily login reward defaults to 60 coins.
    var usrDailyLoginRewardCoinCnt by SettingDelegate(this, 60)

    // Notifications are enabled unless a stored value says otherwise.
    var enableNotification by BooleanSetting(this, true)
    var sendNotificationAfterEpisodeSerial by SettingDelegate(this, 1)

    // Default delay is 5 minutes after the app exits.
    var sendNotificationAfterAppExitMinutes by SettingDelegate(this, 5)

    fun getSignExtraRewardCoinNum2(): Int = signExtraRewardCoinNum

    fun getUsrDailyLoginRewardCoinCnt2(): Int = usrDailyLoginRewardCoinCnt
}
