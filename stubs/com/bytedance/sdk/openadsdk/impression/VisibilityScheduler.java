/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.impression;

public class VisibilityScheduler {
    public static void register(ViewVisibilityTracker tracker) {
        throw new UnsupportedOperationException();
    }

    public static void unregister(ViewVisibilityTracker tracker) {
        throw new UnsupportedOperationException();
    }

    public static void stopAll() {
        throw new UnsupportedOperationException();
    }
}
