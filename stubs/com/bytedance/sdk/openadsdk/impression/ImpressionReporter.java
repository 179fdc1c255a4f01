/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.impression;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

public class ImpressionReporter {
    public static void report(AdInfo info, ViewSnapshot snapshot, int reportType) {
        throw new UnsupportedOperationException();
    }
}
