package com.bytedance.sdk.shortplay.analytics;

/**
 * The SDK's hook for the crash monitor, kept in ApmHelper.callback.
 */
public final class ApmCallback {
}
