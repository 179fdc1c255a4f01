package prefs;

import delegates.StringSetting;

import og.v_2;

public final class AppSelfConfig extends PreferenceStore {
    /**
     * Getters read settings through properties[n], so the entry order here must stay in step with
     * those indices.
     */
    public static final v_2[] properties = {l0.j_2.k(AppSelfConfig.class, "showPrivacy", "getShowPrivacy()Z"), l0.j_2.k(AppSelfConfig.class, "userId", "getUserId()Ljava/lang/String;"), l0.j_2.k(AppSelfConfig.class, "userBackFromDramaShowPageCnt", "getUserBackFromDramaShowPageCnt()I")};
    public static final AppSelfConfig INSTANCE;
    public static final BooleanSetting showPrivacy;
    public static final SettingDelegate userBackFromDramaShowPageCnt;
    public static final StringSetting userId;

    static {
        // INSTANCE is assigned before the settings are built because each setting is constructed
        // with this instance.
        AppSelfConfig appSelfConfig = new AppSelfConfig();
        INSTANCE = appSelfConfig;
        showPrivacy = PreferenceStore.booleanSetting(appSelfConfig);
        userId = PreferenceStore.stringSetting(appSelfConfig);
        userBackFromDramaShowPageCnt = PreferenceStore.intSetting(appSelfConfig);
    }

    @Override
    public final String getPreferencesName() {
        return "_app_self_config";
    }
}
