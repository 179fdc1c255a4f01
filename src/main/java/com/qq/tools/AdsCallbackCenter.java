/*
 * Forwards string payloads from Java to a Unity scene through UnityPlayer.UnitySendMessage, but
 * only after setUnity(true) has set the static flag; until then the four fixed senders just log
 * and sendMessageComm does nothing. The four fixed senders each target the "AdsManager" object
 * with their own method name and pass the value through unchanged. sendMessageComm instead wraps a
 * method name and a data string into one JSON object with keys "m" and "d" and sends it to
 * "SDKManager"."CommCallback". Every send swallows any exception, so a failure in the engine
 * bridge never reaches the caller.
 */
package com.qq.tools;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class AdsCallbackCenter {

    private final static String TAG = "AdsCallbackCenter";

    public static boolean isUnity() {
        return mIsUnity;
    }

    public static void setUnity(boolean isUnity) {
        mIsUnity = isUnity;
    }

    /**
     * Callback, ImpressionCallback, GetIDCallback and RewardSecretKeyCallback match the
     * method-name strings the senders below hard-code.
     */
    public enum MethodName {
        Callback,
        ImpressionCallback,
        GetIDCallback,
        RewardSecretKeyCallback,
        AttributionObject,
        SetLogLevel,
        IapCallback,
        OaIdCallback,
        TransIdCallback,
    }

    /**
     * Defaults to false, so every send is skipped until setUnity(true) runs.
     */
    private static boolean mIsUnity = false;

    public static void sendMessageToEngine(String value) {
        try {
            if (AdsCallbackCenter.isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", "Callback", value);
            } else {
                Util_Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ignored) {
        }
    }

    public static void sendAdImpressionData(String value) {
        try {
            if (AdsCallbackCenter.isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", "ImpressionCallback", value);
            } else {
                Util_Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ignored) {
        }
    }

    public static void sendRewardSecretBase64(String value) {
        try {
            if (AdsCallbackCenter.isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", "RewardSecretKeyCallback", value);
            } else {
                Util_Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ignored) {
        }
    }

    public static void sendGoogleId(String value) {
        try {
            if (AdsCallbackCenter.isUnity()) {
                UnityPlayer.UnitySendMessage("AdsManager", "GetIDCallback", value);
            } else {
                Util_Loggers.LogE(TAG, "不是unity项目，不发送消息。");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The map is serialized first and then nested as a string, so it is encoded twice: m="x" with
     * {a:1} gives d equal to the string {"a":1}, escaped inside the outer object.
     */
    public static void sendMessageComm(String m, Map<String, Object> map) {
        Gson g = new Gson();
        sendMessageComm(m, g.toJson(map));
    }

    /**
     * Unlike the fixed senders, this overload neither logs nor sends anything when the flag is
     * false.
     */
    public static void sendMessageComm(String m, String d) {
        if (AdsCallbackCenter.isUnity()) {
            try {
                Gson g = new Gson();
                Map<String, Object> map = new HashMap<>();
                map.put("m", m);
                map.put("d", d);
                UnityPlayer.UnitySendMessage("SDKManager", "CommCallback", g.toJson(map));
            } catch (Exception ignored) {
            }
        }
    }

}
