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
}
