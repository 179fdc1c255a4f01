package com.bytedance.sdk.shortplay.analytics;

import android.content.Context;

/**
 * Starts the SDK's modules that need the app's context once init is done.
 */
public final class ModuleInitializer {
    public static void init(Context context) {
        BackstageLifecycleCallbacks.register(context);
    }
}
