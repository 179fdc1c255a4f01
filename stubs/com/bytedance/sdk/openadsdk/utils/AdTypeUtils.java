/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

public class AdTypeUtils {
    public static String getAdType(AdInfo info) {
        throw new UnsupportedOperationException();
    }
}
