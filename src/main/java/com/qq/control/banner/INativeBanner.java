/*
 * Public banner operations: load into a caller's view, optionally with a state listener, and hide
 * the banner.
 */
package com.qq.control.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * @Description banner广告基础接口
 */
public interface INativeBanner {

    void showBanner(@NonNull ViewGroup viewGroup);

    void showBanner(@NonNull ViewGroup viewGroup, @NonNull BannerAdStateListener bannerAdStateListener);

    void hideBanner();

}
