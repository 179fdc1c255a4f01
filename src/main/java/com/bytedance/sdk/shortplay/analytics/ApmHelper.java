package com.bytedance.sdk.shortplay.analytics;

import com.apm.insight.MonitorCrash;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The crash monitor that init starts, and the session record it posts.
 */
public final class ApmHelper {
    public static String hostAppId;
    public static MonitorCrash monitorCrash;
    public static ApmCallback callback;
    /** Work for the crash monitor that waits for it to start. */
    public static PendingAction pendingAction;

    public interface PendingAction {
        void run(MonitorCrash monitor);
    }

    public static JSONObject buildSessionParams(String deviceId) {
        JSONObject params = new JSONObject();
        try {
            params.put("aid", "APM_APP_ID");
            params.put("device_id", deviceId);
            params.put("host_appid", hostAppId);
            params.put("session_id", UUID.randomUUID().toString());
            params.put("timestamp", System.currentTimeMillis());
            params.put("sdk_version", "1.0.0.6");
        } catch (JSONException ignored) {
        }
        return params;
    }
}
