package com.qq.tools.internal;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Time, format and JSON helpers, with a few small device helpers beside them.
 */
public final class Util_Time {
    private static String sessionId = UUID.randomUUID().toString();

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /** Up to six decimals with a decimal point, e.g. 12.5 gives "12.5". */
    public static String getDecimalFormat(double value) {
        return new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** "yyyy-MM-dd HH:mm:ss", with or without milliseconds, in epoch ms; 0 when unreadable. */
    public static long getString2Date(String date) {
        String pattern = date != null && date.contains(".") ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss";
        return stringToLong(date, pattern);
    }

    /** "yyyy-MM-dd" in epoch ms; 0 when unreadable. */
    public static long getString3Date(String date) {
        return stringToLong(date, "yyyy-MM-dd");
    }

    public static String getStringDate() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static Date getDate(String date) {
        return new Date(getString3Date(date));
    }

    public static String getDate2String(long time) {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** Whether the date falls on the day that "yyyy-MM-dd…" names. */
    public static boolean isTheSameDay(Date date, String day) {
        return date != null && day != null && day.startsWith(format("yyyy-MM-dd").format(date));
    }

    /** Whether the package was installed within the last 24 hours. */
    public static boolean is24Hour(String packageName) {
        try {
            Context context = com.qq.tools.ToolsUtil.getApplication();
            long installed = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            return System.currentTimeMillis() - installed < 24 * 3600 * 1000L;
        } catch (Exception e) {
            return false;
        }
    }

    public static long stringToLong(String date, String pattern) {
        try {
            return format(pattern).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** An empty object when the text is not a JSON object. */
    public static JSONObject stringToJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Null when the text is not a JSON array. */
    public static JSONArray stringToJsonArray(String json) {
        try {
            return new JSONArray(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** Seconds from start to end. */
    public static long getTimeExpend(long start, long end) {
        return (end - start) / 1000;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    public static String generateUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The device zone's offset from UTC in hours, e.g. 8.0 or -3.5. */
    public static double getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    public static boolean checkClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission) {
        if (activity != null) {
            activity.requestPermissions(new String[]{permission}, 0);
        }
    }

    public static void copyStringToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void showToast(Activity activity, String text) {
        if (activity != null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
        }
    }

    /** Sends a message to a Unity object, when the Unity player is there. */
    public static void sendUnityMessage(String gameObject, String method, String message) {
        try {
            Class.forName("com.unity3d.player.UnityPlayer")
                    .getMethod("UnitySendMessage", String.class, String.class, String.class)
                    .invoke(null, gameObject, method, message);
        } catch (Throwable ignored) {
        }
    }
}
