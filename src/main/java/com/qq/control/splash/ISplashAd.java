/*
 * Contract for a splash ad implementation: it is initialised with a unit id, then requests an ad,
 * reports whether it is ready and shows it into a container for a named scene, reporting events to
 * a SplashListener.
 */
package com.qq.control.splash;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ISplashAd {

    //初始化开屏广告ID
    void init(@NonNull String unitId);
    //请求开屏广告
    void requestSplash(@NonNull Activity activity);
    //展示该开屏广告
    void showSplash(@NonNull Activity mActivity, @NonNull ViewGroup container, @NonNull String scenes);
    //检查该广告是否已准备就绪
    boolean isReady();
    //添加回调监听器
    void setSplashListener(@NonNull SplashListener listener);
}
