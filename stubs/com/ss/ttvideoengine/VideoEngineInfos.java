/* Stand-in for the video player SDK's engine-info record (not served by any registry). */
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private final String key;

    public VideoEngineInfos(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getUsingMDLPlayTaskKey() {
        return null;
    }

    public long getUsingMDLHitCacheSize() {
        return 0;
    }
}
