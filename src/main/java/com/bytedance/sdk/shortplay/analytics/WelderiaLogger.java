/*
 * Thin wrappers over Android Log that use one tag. Warnings and errors always log; debug logs only
 * when the SDK config exists and has debug enabled.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.util.Log;

import com.bytedance.sdk.shortplay.api.WELDERIA;

public final class WelderiaLogger {
    public static void warn(Object msg) {
        // A null message is logged as the text "null" instead of failing.
        Log.w("WELDERIA1006", msg != null ? msg.toString() : "null");
    }

    public static void debug(String msg) {
        WELDERIA.Config config = ShortPlaySdk.getConfig();

        // Before the config is set, debug messages are dropped.
        if (config == null) {
            return;
        }

        boolean debug = config.debug;
        if (debug) {
            Log.d("WELDERIA1006", msg);
        }
    }

    public static void error(String msg, Throwable e) {
        Log.e("WELDERIA1006", msg, e);
    }
}
