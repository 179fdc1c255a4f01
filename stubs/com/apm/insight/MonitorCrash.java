/*
 * Stand-in for the crash monitor SDK (com.apm.insight), which no registry serves and whose reports
 * go to the vendor's server: it keeps the settings and tags it is given.
 */
package com.apm.insight;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MonitorCrash {
    public final String aid;
    public final Map<String, String> tags = new HashMap<>();
    private final Config config = new Config();
    public String reportUrl;

    private MonitorCrash(String aid) {
        this.aid = aid;
    }

    public static MonitorCrash initSDK(Context context, String aid, long versionCode, String versionName, String[] packageNames) {
        return new MonitorCrash(aid);
    }

    public Config config() {
        return config;
    }

    public MonitorCrash setReportUrl(String url) {
        reportUrl = url;
        return this;
    }

    public MonitorCrash addTags(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public static final class Config {
        public String deviceId;
        public String channel;

        public Config setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Config setChannel(String channel) {
            this.channel = channel;
            return this;
        }
    }
}
