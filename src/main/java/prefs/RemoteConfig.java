package prefs;

import og.v_2;

public final class RemoteConfig extends PreferenceStore {
    /**
     * Array order, not field order, defines the indices the getters below and DramaInfoPrefs use;
     * e.g. episodeInitialFreeCnt is index 3 although it is declared third among the fields.
     */
    public static final v_2[] properties =
            {
                    l0.j_2.k(RemoteConfig.class, "signExtraRewardCoinNum", "getSignExtraRewardCoinNum()I"),
                    l0.j_2.k(RemoteConfig.class, "episodeRewardCoinCntByRewardAd", "getEpisodeRewardCoinCntByRewardAd()I"),
                    l0.j_2.k(RemoteConfig.class, "episodeUnlockNeedCoinCnt", "getEpisodeUnlockNeedCoinCnt()I"),
                    l0.j_2.k(RemoteConfig.class, "episodeInitialFreeCnt", "getEpisodeInitialFreeCnt()I"),
                    l0.j_2.k(RemoteConfig.class, "episodeRewardUnlockSerialCnt", "getEpisodeRewardUnlockSerialCnt()I"),
                    l0.j_2.k(RemoteConfig.class, "episodeBackInterstitialShowIntervalCnt", "getEpisodeBackInterstitialShowIntervalCnt()I"),
                    l0.j_2.k(RemoteConfig.class, "usrDailyLoginRewardCoinCnt", "getUsrDailyLoginRewardCoinCnt()I"),
                    l0.j_2.k(RemoteConfig.class, "enableNotification", "getEnableNotification()Z"),
                    l0.j_2.k(RemoteConfig.class, "sendNotificationAfterEpisodeSerial", "getSendNotificationAfterEpisodeSerial()I"),
                    l0.j_2.k(RemoteConfig.class, "sendNotificationAfterAppExitMinutes", "getSendNotificationAfterAppExitMinutes()I")
            };
    public static final RemoteConfig INSTANCE;
    public static final SettingDelegate signExtraRewardCoinNum;
    public static final SettingDelegate episodeUnlockNeedCoinCnt;
    public static final SettingDelegate episodeInitialFreeCnt;
    public static final SettingDelegate episodeRewardUnlockSerialCnt;
    public static final SettingDelegate episodeBackInterstitialShowIntervalCnt;
    public static final SettingDelegate usrDailyLoginRewardCoinCnt;
    public static final BooleanSetting enableNotification;
    public static final SettingDelegate sendNotificationAfterAppExitMinutes;
    public static final SettingDelegate sendNotificationAfterEpisodeSerial;
    public static final SettingDelegate episodeRewardCoinCntByRewardAd;

    static {
        RemoteConfig remoteConfig = new RemoteConfig();
        INSTANCE = remoteConfig;
        // Defaults apply until a value is stored: 50 coins each for the sign bonus, the
        // rewarded-ad reward and the episode unlock cost.
        signExtraRewardCoinNum = new SettingDelegate(remoteConfig, 50);
        episodeRewardCoinCntByRewardAd = new SettingDelegate(remoteConfig, 50);
        episodeUnlockNeedCoinCnt = new SettingDelegate(remoteConfig, 50);
        // With this default, DramaInfoPrefs.getLastFreeEpisode returns 2 for a drama with nothing
        // stored.
        episodeInitialFreeCnt = new SettingDelegate(remoteConfig, 2);
        episodeRewardUnlockSerialCnt = new SettingDelegate(remoteConfig, 1);
        episodeBackInterstitialShowIntervalCnt = new SettingDelegate(remoteConfig, 3);
        // The daily login reward defaults to 60 coins.
        usrDailyLoginRewardCoinCnt = new SettingDelegate(remoteConfig, 60);
        // Notifications are enabled unless a stored value says otherwise.
        enableNotification = new BooleanSetting(remoteConfig, true);
        sendNotificationAfterEpisodeSerial = new SettingDelegate(remoteConfig, 1);
        // Default delay is 5 minutes after the app exits.
        sendNotificationAfterAppExitMinutes = new SettingDelegate(remoteConfig, 5);
    }

    @Override
    public final String getPreferencesName() {
        return "_self_remote_config";
    }

    /**
     * Index 1 must match this setting's position in properties; a wrong index passes another
     * property's descriptor.
     */
    public final int getEpisodeRewardCoinCntByRewardAd() {
        return ((Number) episodeRewardCoinCntByRewardAd.getValue(this, properties[1])).intValue();
    }

    public final int getEpisodeUnlockNeedCoinCnt() {
        return ((Number) episodeUnlockNeedCoinCnt.getValue(this, properties[2])).intValue();
    }

    public final int getSignExtraRewardCoinNum() {
        return ((Number) signExtraRewardCoinNum.getValue(this, properties[0])).intValue();
    }

    public final int getUsrDailyLoginRewardCoinCnt() {
        // Index 6 is usrDailyLoginRewardCoinCnt in properties, not its field position.
        return ((Number) usrDailyLoginRewardCoinCnt.getValue(this, properties[6])).intValue();
    }
}
