/*
 * Contract the SDK banner implementation fulfils for BannerWrapper: register callbacks, load a
 * banner into a given layout, and hide it.
 */
package com.qq.control.banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface IBannerAd {
    void setBannerListener(@NonNull BannerAdListener bannerAdListener);

    void loadBanner(@NonNull Activity activity, @NonNull String id, @NonNull ViewGroup layout);

    void hideBanner();


}
