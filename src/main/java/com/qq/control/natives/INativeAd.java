/*
 * Contract for a native ad implementation: set up with an ID, request, check readiness, show at a
 * position and size in a container, hide, and report through a listener.
 */
package com.qq.control.natives;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface INativeAd {

    void init(@NonNull String nativeId);

    void requestNative(@NonNull Activity activity);

    boolean isReady();

    void showNative(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String scenes, int left, int top, int width, int height);

    void hideNative();

    void setNativeListener(@NonNull NativeListener listener);
}
