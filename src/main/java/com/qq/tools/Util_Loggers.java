/*
 * Routes log calls to android.util.Log only while the static debug flag is true. The flag starts
 * from BuildConfig.DEBUG and is replaced by enableDebug, which ToolsUtil.initConfig calls with its
 * manifest value. Messages use the tag "ads", or "ads:" plus the caller's tag.
 */
package com.qq.tools;

import android.util.Log;

import com.tapque.tools.BuildConfig;

public class Util_Loggers {
    private static final String TAG = "ads";
    private static boolean debug = BuildConfig.DEBUG;

    public static void LogD(String s) {
        if (debug) {
            Log.d(TAG, s);
        }
    }

    public static void LogE(String s) {
        if (debug) {
            Log.e(TAG, s);
        }
    }

    public static void LogD(String tag, String s) {
        if (debug) {
            Log.d(TAG + ":" + tag, s);
        }
    }

    /**
     * For example, LogE("open shop failed", msg) logs under the tag "ads:open shop failed".
     */
    public static void LogE(String tag, String s) {
        if (debug) {
            Log.e(TAG + ":" + tag, s);
        }
    }

    public static void LogD(String s, Throwable throwable) {
        if (debug) {
            Log.d(TAG, s, throwable);
        }
    }

    public static void LogE(String s, Throwable throwable) {
        if (debug) {
            Log.e(TAG, s, throwable);
        }
    }

    /**
     * Overrides the build default completely, so a release build can turn logging on and a debug
     * build can turn it off.
     */
    public static void enableDebug(boolean enable) {
        debug = enable;
    }
}
