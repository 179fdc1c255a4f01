package prefs;

import delegates.StringSetting;

import og.v_2;

public final class NotificationConfig extends PreferenceStore {
    public static final v_2[] properties;
    public static final NotificationConfig INSTANCE;
    public static final SettingDelegate dramaEpisodeLastWatchSerial;
    public static final StringSetting dramaCoverUrl;
    public static final StringSetting dramaDesc;
    public static final LongSetting dramaId;
    public static final StringSetting dramaJson;
    public static final StringSetting dramaTitle;
    public static final SettingDelegate notificationId;

    static {
        // Each entry names a property and its getter signature; code reads a setting through
        // properties[n], so reordering changes which entry it gets.
        v_2[] props = {
                l0.j_2.k(NotificationConfig.class, "dramaTitle", "getDramaTitle()Ljava/lang/String;"),
                l0.j_2.k(NotificationConfig.class, "dramaDesc", "getDramaDesc()Ljava/lang/String;"),
                l0.j_2.k(NotificationConfig.class, "dramaCoverUrl", "getDramaCoverUrl()Ljava/lang/String;"),
                l0.j_2.k(NotificationConfig.class, "dramaId", "getDramaId()J"),
                l0.j_2.k(NotificationConfig.class, "dramaJson", "getDramaJson()Ljava/lang/String;"),
                l0.j_2.k(NotificationConfig.class, "dramaEpisodeLastWatchSerial", "getDramaEpisodeLastWatchSerial()I"),
                l0.j_2.k(NotificationConfig.class, "notificationId", "getNotificationId()I")
        };
        properties = props;
        // INSTANCE must exist before the settings below, since each one is constructed with it.
        INSTANCE = new NotificationConfig();
        dramaTitle = PreferenceStore.stringSetting(NotificationConfig.INSTANCE);
        dramaDesc = PreferenceStore.stringSetting(NotificationConfig.INSTANCE);
        // Unlike the other strings, the cover URL is built directly with an empty default.
        dramaCoverUrl = new StringSetting(2, NotificationConfig.INSTANCE, "");
        // Drama id reads as 0 until a value is stored.
        dramaId = new LongSetting(NotificationConfig.INSTANCE, 0L);
        dramaJson = PreferenceStore.stringSetting(NotificationConfig.INSTANCE);
        dramaEpisodeLastWatchSerial = PreferenceStore.intSetting(NotificationConfig.INSTANCE);
        notificationId = PreferenceStore.intSetting(NotificationConfig.INSTANCE);
    }

    @Override
    public final String getPreferencesName() {
        return "_self_app_notification";
    }
}
