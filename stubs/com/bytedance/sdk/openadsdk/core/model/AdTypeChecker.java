/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.core.model;

public class AdTypeChecker {
    public static boolean isSkipped(AdInfo info) {
        throw new UnsupportedOperationException();
    }
}
