/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.impression;

import android.view.View;

public class ViewVisibilityChecker {
    public static boolean check(View view, boolean large, Object rule) {
        throw new UnsupportedOperationException();
    }

    public static boolean check(View view, Object rule) {
        throw new UnsupportedOperationException();
    }
}
