package com.bykv.vk.openvk.preload.geckox.d;

import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;

/**
 * Shared steps of the ad managers' callbacks, kept under this name by the build that merged them.
 */
public final class j_2 {
    /** Sends the event to the Unity bridge and gives the ad hub for the report that follows. */
    public static AdsManager g(AdsCallbackCenter.MethodName method, String message) {
        AdsCallbackCenter.sendMessageComm(method.toString(), message);
        return AdsManager.instance();
    }

    /** A JSON object holding one integer field, the start of an ad SDK's report. */
    public static org.json.JSONObject l(String key, int value) throws org.json.JSONException {
        return new org.json.JSONObject().put(key, value);
    }
}
