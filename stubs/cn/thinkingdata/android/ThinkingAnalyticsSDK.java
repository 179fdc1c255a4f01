/*
 * Stand-in for the ThinkingData analytics SDK, which no registry serves and whose receiver is a
 * server that can't be had here. One instance per app id keeps a distinct id per install (in its
 * own preferences), and the events and user properties it is given, in order, in place of
 * uploading them; flush hands them over as sent.
 */
package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    private static boolean trackLog;

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_CRASH
    }

    public final String appId;
    public final String serverUrl;
    /** Events not yet flushed, as (name, properties). */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    /** Everything flushed so far. */
    public final List<Object[]> sent = new CopyOnWriteArrayList<>();
    /** User property calls, as (kind: set, setOnce or add, properties). */
    public final List<Object[]> userProperties = new CopyOnWriteArrayList<>();
    public final List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private final String distinctId;

    private ThinkingAnalyticsSDK(Context context, String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
        SharedPreferences prefs = context.getSharedPreferences("thinking_" + appId, Context.MODE_PRIVATE);
        String id = prefs.getString("distinct_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("distinct_id", id).apply();
        }
        distinctId = id;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK sdk = instances.get(appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(context.getApplicationContext(), appId, serverUrl);
            instances.put(appId, sdk);
        }
        return sdk;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrack.addAll(types);
    }

    public void track(String eventName, JSONObject properties) {
        events.add(new Object[]{eventName, properties});
    }

    public void timeEvent(String eventName) {
    }

    public void user_set(JSONObject properties) {
        userProperties.add(new Object[]{"set", properties});
    }

    public void user_setOnce(JSONObject properties) {
        userProperties.add(new Object[]{"setOnce", properties});
    }

    public void user_add(JSONObject properties) {
        userProperties.add(new Object[]{"add", properties});
    }

    public void flush() {
        sent.addAll(events);
        events.removeAll(sent);
    }
}
