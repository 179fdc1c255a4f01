/* Stand-in for internals of an ad SDK (not served here) that its impression trackers call; no job reaches them. */
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo {
    public Object getVisibilityRule() {
        throw new UnsupportedOperationException();
    }

    public static boolean isValid(AdInfo info) {
        throw new UnsupportedOperationException();
    }

    public boolean isDisabled() {
        throw new UnsupportedOperationException();
    }

    public int getInteractionType() {
        throw new UnsupportedOperationException();
    }

    public Object getExtraData() {
        throw new UnsupportedOperationException();
    }

    public String getCreativeId() {
        throw new UnsupportedOperationException();
    }

    public String getLogExtra() {
        throw new UnsupportedOperationException();
    }
}
