/*
 * Builds analytics events as JSON and sends them through a static AppLog instance. Each report
 * method fills event-specific fields and then calls sendEvent. sendEvent adds episode fields when
 * an episode is given, then common device and SDK fields, and records the event. JSON errors are
 * swallowed, so a partly filled payload is still sent. No event is sent while appLogInstance is
 * null.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.os.Build;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerEventReporter {
    /**
     * This must be assigned before events are recorded; until then sendEvent drops every event.
     */
    public static IAppLogInstance appLogInstance;
    /**
     * This is copied into every event as session_id, and stays null until something in this
     * package sets it.
     */
    static String sessionId;
    private static String joinCategoryIds(List<ShortPlay.ShortPlayCategory> categories) {
        StringBuilder cateIds = new StringBuilder();
        // Ids are joined with commas, for example ids 3 and 7 give "3,7"; an empty list gives "".
        for (ShortPlay.ShortPlayCategory category : categories) {
            if (cateIds.length() > 0) {
                cateIds.append(",");
            }

            cateIds.append(category.id);
        }

        return cateIds.toString();
    }

    public static void reportPlayerStop(int reason, long duration, String actionId, Episode episode) {
        JSONObject object = new JSONObject();
        try {
            object.put("reason", reason);
            object.put("duration", duration);
            object.put("action_id", actionId);
        } catch (JSONException e) {
            // ignore
        }

        sendEvent("player_stop", object, episode);
    }

    public static void reportPlayerSlide(int slide, String actionId, Episode episode) {
        JSONObject object = new JSONObject();
        try {
            object.put("slide", slide);
            object.put("action_id", actionId);
        } catch (JSONException e) {
            // ignore
        }

        sendEvent("player_slide", object, episode);

    }

    public static void reportRequestMonitor(RequestMetrics requestMetrics) {
        JSONObject object = new JSONObject();
        try {
            object.put("url", requestMetrics.url);
            object.put("duration", requestMetrics.totalDuration);
            object.put("error_code", requestMetrics.errorCode);
            object.put("error_msg", requestMetrics.errorMessage);
            object.put("task_wait_time", requestMetrics.queueDuration);
            object.put("network_cost_time", requestMetrics.responseDuration);
            object.put("time_before_prepare_request", requestMetrics.connectDuration);
        } catch (JSONException e) {
            // ignore
        }

        sendEvent("request_monitor", object, null);
    }

    public static void sendEvent(String eventName, JSONObject params, Episode episode) {
        if (appLogInstance != null) {
            // A caller's params object is changed in place: episode and common fields are added to
            // it.
            if (params == null) {
                params = new JSONObject();
            }
            if (episode != null) {
                try {
                    params.put("shortplay_index", episode.index);
                    params.put("category_id", joinCategoryIds(episode.shortPlay.categories));
                    params.put("shortplay_id", episode.shortPlay.id);
                    params.put("vid", episode.vid);
                } catch (JSONException e) {
                    // ignore
                }
            }

            // Common fields are added after the episode fields and include no episode keys, so
            // neither group overwrites the other.
            fillCommonParams(params);
            appLogInstance.onEventV3(eventName, params);
        }
    }

    private static void fillCommonParams(JSONObject params) {
        // One catch covers every put, so a failure stops the rest. For example, if getConfig()
        // returns null, the site_id put throws and site_id through gaid are left out, but the
        // event is still sent.
        try {
            params.put("android_os_version_int", Build.VERSION.SDK_INT);
            params.put("os_version", Build.VERSION.RELEASE);
            params.put("conn_type", DeviceInfo.getNetworkType());
            params.put("language", DeviceInfo.getLanguage());
            params.put("device_model", Build.MODEL);
            params.put("vendor", Build.MANUFACTURER);
            params.put("os", "android");
            params.put("site_id", ShortPlaySdk.getConfig().appId);
            params.put("vod_app_id", ShortPlaySdk.getConfig().vodAppId);
            params.put("user_id", ShortPlaySdk.getConfig().userId);
            params.put("sdk_version", "1.0.0.6");
            params.put("session_id", sessionId);
            params.put("ua", DeviceInfo.getUserAgent());
            params.put("vod_engine_version", TTVideoEngine.getEngineVersion());
            params.put("vod_device_id", TTVideoEngine.getDeviceID());
            params.put("applog_did", DeviceInfo.getDid());
            params.put("gaid", DeviceInfo.getGaid());
        } catch (Exception e) {
            // ignore
        }
    }
}
