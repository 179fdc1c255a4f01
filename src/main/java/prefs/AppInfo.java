package prefs;

import delegates.StringSetting;

import og.v_2;

public final class AppInfo extends PreferenceStore {
    /**
     * Getters and setters below address settings by index into this array: 0 signedDay, 1
     * signStatus, 2 signRewardStatus, 3 coinBalance, 6 userLangSel; keep the order fixed.
     */
    public static final v_2[] properties =
            {
                    l0.j_2.k(AppInfo.class, "signedDay", "getSignedDay()I"),
                    l0.j_2.k(AppInfo.class, "signStatus", "getSignStatus()Z"),
                    l0.j_2.k(AppInfo.class, "signRewardStatus", "getSignRewardStatus()Z"),
                    l0.j_2.k(AppInfo.class, "coinBalance", "getCoinBalance()I"),
                    l0.j_2.k(AppInfo.class, "installTime", "getInstallTime()J"),
                    l0.j_2.k(AppInfo.class, "lastOpenDate", "getLastOpenDate()Ljava/lang/String;"),
                    l0.j_2.k(AppInfo.class, "userLangSel", "getUserLangSel()Ljava/lang/String;"),
                    l0.j_2.k(AppInfo.class, "contentLangChange", "getContentLangChange()Z"),
                    l0.j_2.k(AppInfo.class, "autoUnlockNext", "getAutoUnlockNext()Z"),
                    l0.j_2.k(AppInfo.class, "dailyLogin", "getDailyLogin()Z")
            };
    public static final AppInfo INSTANCE;
    public static final BooleanSetting autoUnlockNext;
    public static final SettingDelegate coinBalance;
    public static final BooleanSetting contentLangChange;
    public static final BooleanSetting dailyLogin;
    public static final LongSetting installTime;
    public static final StringSetting lastOpenDate;
    public static final BooleanSetting signRewardStatus;
    public static final BooleanSetting signStatus;
    public static final SettingDelegate signedDay;
    public static final StringSetting userLangSel;

    static {
        // INSTANCE is assigned first because every setting is constructed with it; INSTANCE and
        // appInfo are the same object below.
        AppInfo appInfo = new AppInfo();
        INSTANCE = appInfo;
        signedDay = PreferenceStore.intSetting(appInfo);
        signStatus = PreferenceStore.booleanSetting(appInfo);
        signRewardStatus = PreferenceStore.booleanSetting(appInfo);
        coinBalance = PreferenceStore.intSetting(appInfo);
        // Install time reads as 0 until a value is stored.
        installTime = new LongSetting(appInfo, 0L);
        lastOpenDate = PreferenceStore.stringSetting(INSTANCE);
        userLangSel = PreferenceStore.stringSetting(INSTANCE);
        contentLangChange = PreferenceStore.booleanSetting(INSTANCE);
        // These two default to true, unlike the booleans built with booleanSetting.
        autoUnlockNext = new BooleanSetting(INSTANCE, true);
        dailyLogin = new BooleanSetting(INSTANCE, true);
    }

    @Override
    public final String getPreferencesName() {
        return "_self_app_info";
    }

    public final int getCoinBalance() {
        return ((Number) coinBalance.getValue(this, properties[3])).intValue();
    }

    public final boolean isSignRewardStatus() {
        v_2 property = properties[2];
        return ((Boolean) signRewardStatus.getValue(this, property)).booleanValue();
    }

    public final boolean isSignStatus() {
        v_2 property = properties[1];
        return ((Boolean) signStatus.getValue(this, property)).booleanValue();
    }

    public final int getSignedDay() {
        return ((Number) signedDay.getValue(this, properties[0])).intValue();
    }

    /**
     * The cast assumes the stored value is a String.
     */
    public final String getUserLangSel() {
        return (String) userLangSel.getValue(this, properties[6]);
    }

    /**
     * Stores the value as given; no bounds check is applied here.
     */
    public final void setCoinBalance(int num) {
        v_2 property = properties[3];
        coinBalance.setValue(this, property, Integer.valueOf(num));
    }

    public final void setSignedDay(int num) {
        v_2 property = properties[0];
        signedDay.setValue(this, property, Integer.valueOf(num));
    }
}
