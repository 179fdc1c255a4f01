/*
 * Contract for the interstitial implementation that IsManager creates by reflection. It loads,
 * reports readiness, shows for a scene, and sends events to one listener.
 */
package com.qq.control.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IInAd {
    void loadIs(@NonNull Activity activity);

    void init(@NonNull String adId, @Nullable boolean isAutoRequest);

    boolean hasIs();

    void showIs(@NonNull Activity activity, @NonNull String sceneName);

    void destroy();

    void setIsManagerListener(@Nullable IsManagerListener iInterstitialAdListener);
}
