/*
 * Registered once on the Application, this keeps a count of resumed activities. onActivityResumed
 * increments it, onActivityPaused decrements it with a floor of zero, and onActivityStopped sends
 * the event when the count is zero or below.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 统计处于前台的 Activity 数量，应用切到后台时上报 sdk_backstage 事件
 */
public final class BackstageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static void register(Context context){
        // Any context that is not an Application, such as an Activity, registers nothing.
        if (context instanceof Application){
            ((Application) context).registerActivityLifecycleCallbacks(new BackstageLifecycleCallbacks());
        }
    }

    private int resumedCount;

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // 前台
        resumedCount++;
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // The floor at zero covers a pause without a matching resume, such as after registering
        // while an activity is already resumed.
        if (--resumedCount < 0) {
            resumedCount = 0;
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Switching from A to B: A pauses (0), B resumes (1), and A stops with a count of 1, so
        // nothing is sent. Pressing home: the activity pauses (0) and then stops with a count of
        // 0, so the event is sent.
        if (resumedCount <= 0) {
            // 后台
            PlayerEventReporter.sendEvent("sdk_backstage", null, null);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {

    }
}
