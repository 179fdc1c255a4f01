package com.bytedance.sdk.shortplay.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * The SDK's stored values (access token and its expiry, device ids), in one SharedPreferences
 * file of the app's context. Before init there is no context: reads give the defaults and writes
 * are dropped.
 */
public final class KeyValueStore {
    @Nullable
    public static SharedPreferences getPreferences() {
        Context context = ShortPlaySdk.getAppContext();
        return context == null ? null : context.getSharedPreferences("welderia_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static long getLong(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? 0 : preferences.getLong(key, 0);
    }
}
