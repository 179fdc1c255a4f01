/*
 * Stores small app values, such as ad unit ids, device ad ids, user ids, attribution flags and
 * install times, in one private SharedPreferences file named by USER_PROPERTY_FILE. Most methods
 * go through getSharedPreferences, which reaches that file through ToolsUtil.getApplication().
 * Until the application is available, reads return their default and writes are dropped. clear,
 * setParam and getParam take a Context instead and open the same file directly.
 */
package com.qq.tools.savedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qq.tools.ToolsUtil;

@SuppressWarnings("unused")
public class Util_CommPrefers {
    /**
     * Every method in the class reads and writes this one preferences file, so keys from different
     * callers share one namespace.
     */
    private static final String USER_PROPERTY_FILE = "Thinking_user_property";
    private static final String GPS_ADID_NETWORK = "KK_GPS_ADID_NETWORK";
    /********************* adId *******************/
    public static final String AD_BANNER_ID = "AD_BANNER_ID";
    /**
     * Like the other AD_ keys, this one is public, so callers can reach the same value through
     * getStringByKey or getUserProperty.
     */
    public static final String AD_SPLASH_ID = "AD_SPLASH_ID";
    public static final String AD_INTERSTITIAL_ID = "AD_INTERSTITIAL_ID";
    public static final String AD_REWARD_ID = "AD_REWARD_ID";
    public static final String AD_REWARD_ID1 = "AD_REWARD_ID1";
    public static final String AD_REWARD_ID2 = "AD_REWARD_ID2";
    public static final String AD_REWARD_ID3 = "AD_REWARD_ID3";

    public static final String AD_INTERSTITIAL_ID1 = "AD_INTERSTITIAL_ID1";
    public static final String AD_NATIVE_ID = "AD_NATIVE_ID";

    private static final String THINK_DISTINCTID = "think_distinctid";
    private static final String THINK_USER_ID = "think_user_id";

    private static final String SUB_CHANNEL_NAME = "sub_channel_name";

    /**
     * 清除保存的数据
     */
    public static void clear(Context context){
        // Removes every key in the file, including ad ids, user ids and install dates. It uses the
        // given Context, so it works before ToolsUtil has an application.
        context.getSharedPreferences(USER_PROPERTY_FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
    public static String getAdInterstitialId() {
        return getString(AD_INTERSTITIAL_ID, "");
    }
    public static String getAdNativeId() {
        return getString(AD_NATIVE_ID, "");
    }
    public static String getAdBannerId() {
        return getString(AD_BANNER_ID, "");
    }
    public static String getAdRewardId() {
        return getString(AD_REWARD_ID, "");
    }
    public static String getAdRewardId1() {

        // Reads through getString, so the default is returned while ToolsUtil.getApplication() is
        // null. The same holds for setAdRewardId1, which writes nothing in that state.
        return getString(AD_REWARD_ID1, "");
    }
    public static String getAdRewardId2() {
        return getString(AD_REWARD_ID2, "");
    }
    public static String getAdRewardId3() {
        return getString(AD_REWARD_ID3, "");
    }

    public static String getAdSplashId() {
        return getString(AD_SPLASH_ID, "");
    }
    public static String getAdInterstitialId1() {
        return getString(AD_INTERSTITIAL_ID1, "");
    }

    public static void setAdInterstitialId(String adInterstitialId) {
        putString(AD_INTERSTITIAL_ID, adInterstitialId);
    }
    public static void setAdNativeId(String adNativeId) {
        putString(AD_NATIVE_ID, adNativeId);
    }
    public static void setAdBannerId(String adBannerId) {
        putString(AD_BANNER_ID, adBannerId);
    }
    public static void setAdRewardId(String adBannerId) {
        putString(AD_REWARD_ID, adBannerId);
    }
    public static void setAdRewardId1(String adId) {
        putString(AD_REWARD_ID1, adId);
    }
    public static void setAdRewardId2(String adId) {
        putString(AD_REWARD_ID2, adId);
    }
    public static void setAdRewardId3(String adId) {
        putString(AD_REWARD_ID3, adId);
    }
    public static void setAdSplashId(String adId) {
        putString(AD_SPLASH_ID, adId);
    }
    public static void setAdInterstitialId1(String adId) {
        putString(AD_INTERSTITIAL_ID1, adId);
    }

    public static String getGpsAdId() {
        return getString(GPS_ADID_NETWORK, "");
    }

    /**
     * Ignores null or empty input, so a stored ad id is never overwritten with a blank one.
     * setDistinctId follows the same rule, while setThinkUserId writes whatever it gets.
     */
    public static void setGpsAdId(String gpsAdId) {
        if (TextUtils.isEmpty(gpsAdId)) {
            return;
        }
        putString(GPS_ADID_NETWORK, gpsAdId);
    }


    public static String getDistinctid() {
        return getString(THINK_DISTINCTID, "");
    }

    public static void setDistinctId(String distinctId) {
        if (!TextUtils.isEmpty(distinctId)) {
            putString(THINK_DISTINCTID, distinctId);
        }
    }

    public static String getThinkUserId() {
        return getString(THINK_USER_ID, "");
    }

    public static void setThinkUserId(String thinkUserId) {
        putString(THINK_USER_ID, thinkUserId);
    }


    /**
     * The value must be non-null, since it is unboxed for SharedPreferences.Editor.putLong.
     */
    public static void putLong(String key, Long value) {
        if (getSharedPreferences() != null) {
            getSharedPreferences().edit().putLong(key, value).apply();
        }
    }

    /**
     * Writes under the key the caller gives, and getFirstInstallDate(String) reads it back with 0
     * as the default.
     */
    public static void setFirstInstallDate(String key, long firstInstallTime) {
        putLong(key, firstInstallTime);
    }

    public static long getOaIdFirstInstallTime() {
        return getLong("dk_oaid_first_install_time", 0L);
    }

    public static void setOaIdFirstInstallTime(long dk_oaid_first_install_time) {
        putLong("dk_oaid_first_install_time", dk_oaid_first_install_time);
    }

    public static void setUserOaIdError(String oaIdError) {
        putString("dk_user_oaid_error", oaIdError);
    }

    public static String getUserOaIdError() {
        return getString("dk_user_oaid_error", "");
    }

    public static String getUserOaId() {
        return getString("dk_user_oaid", "");
    }

    public static void setUserOaId(String oaId) {
        putString("dk_user_oaid", oaId);
    }

    public static boolean getOaIdLimited() {
        return getBoolean("dk_oaid_isLimited", false);
    }

    public static void setOaIdLimited(boolean isLimited) {
        putBoolean("dk_oaid_isLimited", isLimited);
    }

    // --------------------- AppsFlider Attribution ---------------------

    public static void saveConversiondataSuccess() {
        // Only ever sets true. Nothing in this class resets it except clear.
        putBoolean("CONVERSIONDATA_SUCCESS", true);
    }

    public static boolean getConversiondataSuccess() {

        return getBoolean("CONVERSIONDATA_SUCCESS", false);
    }


    public static void saveFirstInstall() {
        // Stores false, while getFirstInstall defaults to true. The getter therefore answers true
        // until this method has run once, and false after that.
        putBoolean("THINK_EVENT_INSTALL_APP", false);
    }

    public static boolean getFirstInstall() {

        return getBoolean("THINK_EVENT_INSTALL_APP", true);
    }



    public static void saveFirstInstallDate(long value) {
        // The check matches the one inside putLong, so without an application nothing is written
        // either way.
        if (getSharedPreferences() != null) {
            putLong("af_first_install_date", value);
        }
    }
    public static long getFirstInstallDate(String key) {
        return getLong(key, 0L);
    }
    public static long getFirstInstallDate() {
        // Reads the key that saveFirstInstallDate writes, and gives 0 when the key is absent or
        // the application is not yet available.
        if (getSharedPreferences() != null) {
            return getSharedPreferences().getLong("af_first_install_date", 0);
        }
        return 0;
    }

    public static void saveAfDataStatus(boolean value) {
        if (getSharedPreferences() != null) {
            putBoolean("af_conversion_data_status", value);
        }
    }

    public static boolean getAfDataStatus() {
        if (getSharedPreferences() != null) {
            return getBoolean("af_conversion_data_status", false);
        }

        return false;
    }

    public static void saveUserProperty(String userProperty, String value) {
        // Uses the property name itself as the key, so if the names match it overwrites any other
        // key in the file, such as AD_BANNER_ID.
        putString(userProperty, value);
    }

    public static String getSubChannelName() {
        return getString(SUB_CHANNEL_NAME, "");
    }

    public static void setSubChannelName(String value) {
        putString(SUB_CHANNEL_NAME, value);
    }

    public static String getUserProperty(String key) {
        return getString(key, "");
    }
    public static void setParam(Context c, String name, Object object) {
        // Picks the editor method from the runtime class name of object: String, Integer, Boolean,
        // Float or Long. Any other type writes nothing, though apply still runs. The object must
        // be non-null, since getClass is called on it first.
        String simpleName = object.getClass().getSimpleName();
        SharedPreferences sp = c.getSharedPreferences(USER_PROPERTY_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (simpleName.equals("String")) {
            editor.putString(name, (String) object);
        } else if (simpleName.equals("Integer")) {
            editor.putInt(name, (Integer) object);
        } else if (simpleName.equals("Boolean")) {
            editor.putBoolean(name, (Boolean) object);
        } else if (simpleName.equals("Float")) {
            editor.putFloat(name, (Float) object);
        } else if (simpleName.equals("Long")) {
            editor.putLong(name, (Long) object);
        }
        editor.apply();
    }

    /**
     * 获取保存的数据
     */
    public static Object getParam(Context c, String name, Object object) {
        // The default's class picks the getter, so the default also fixes the returned type. An
        // unsupported default type returns 0.0f, a Float, and so does any exception. For example,
        // a String stored under name and read with an Integer default makes getInt throw
        // ClassCastException, which gives 0.0f.
        String simpleName = object.getClass().getSimpleName();
        try {
            SharedPreferences sp = c.getSharedPreferences(USER_PROPERTY_FILE,
                    Context.MODE_PRIVATE);
            switch (simpleName) {
                case "String":
                    return sp.getString(name, (String) object);
                case "Integer":
                    return sp.getInt(name, (Integer) object);
                case "Boolean":
                    return sp.getBoolean(name, (Boolean) object);
                case "Float":
                    return sp.getFloat(name, (Float) object);
                case "Long":
                    return sp.getLong(name, (Long) object);
                default:
                    return 0.0f;
            }
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getSharedPreferences() {
        // A null application means there is no context yet. The helpers below treat null as "skip
        // the write" or "return the default".
        if (ToolsUtil.getApplication()  == null) {
            return null;
        }
        // Each call asks the application context for the file by name, and Android hands back the
        // same instance for the same name. The put and get helpers call this method twice.
        return ToolsUtil.getApplication().getApplicationContext().getSharedPreferences(USER_PROPERTY_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 保存String数据
     */
    public static void putString(String key, String value) {
        if (getSharedPreferences() != null) {
            // apply writes to memory at once and to disk in the background, so a following
            // getString already sees the new value.
            getSharedPreferences().edit().putString(key, value).apply();
        }
    }

    public static void setStringByKey(String key, String value) {
        putString(key, value);
    }

    public static String getStringByKey(String key) {
        return getString(key, "");
    }
    /**
     * 获取字符窜数据
     */
    public static String getString(String key, String defaultValue) {
        if (getSharedPreferences() != null) {
            // The default is returned both when the key is absent and when there is no
            // application, so callers cannot tell the two cases apart.
            return getSharedPreferences().getString(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putBoolean(String key, boolean value) {
        if (getSharedPreferences() != null) {
            getSharedPreferences().edit().putBoolean(key, value).apply();
        }
    }

    /**
     * 获取boolean数据
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (getSharedPreferences() != null) {
            return getSharedPreferences().getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putInt(String key, int value) {
        if (getSharedPreferences() != null) {
            getSharedPreferences().edit().putInt(key, value).apply();
        }
    }

    public static int getInt(String key, int defaultValue) {
        if (getSharedPreferences() != null) {
            return getSharedPreferences().getInt(key, defaultValue);
        }

        return defaultValue;
    }

    public static Long getLong(String key, Long defaultValue) {
        // defaultValue is unboxed for SharedPreferences.getLong, so it must be non-null when the
        // application is available. Without an application it is returned as given.
        if (getSharedPreferences() != null) {
            return getSharedPreferences().getLong(key, defaultValue);
        }

        return defaultValue;
    }


}
