package com.qq.control.adsmanager;

import com.qq.tools.AdsCallbackCenter;

/**
 * Shared steps of the ad managers' callbacks.
 */
public final class AdCallbackSteps {
    /** Sends the event to the Unity bridge and gives the ad hub for the report that follows. */
    public static AdsManager notifyUnity(AdsCallbackCenter.MethodName method, String message) {
        AdsCallbackCenter.sendMessageComm(method.toString(), message);
        return AdsManager.instance();
    }

    /** A JSON object holding one integer field, the start of an ad SDK's report. */
    public static org.json.JSONObject jsonWithInt(String key, int value) throws org.json.JSONException {
        return new org.json.JSONObject().put(key, value);
    }
}
