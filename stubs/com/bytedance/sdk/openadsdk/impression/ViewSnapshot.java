/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.impression;

public class ViewSnapshot {
    public ViewSnapshot(int width, int height, float alpha) {
        throw new UnsupportedOperationException();
    }
}
