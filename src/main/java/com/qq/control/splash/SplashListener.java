/*
 * Callbacks that a splash implementation delivers: load finished, click, close, failure with a
 * message, and impression carrying the ad info.
 */
package com.qq.control.splash;

import androidx.annotation.NonNull;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface SplashListener {
    //素材加载完成
    void onAdLoad();
    //点击
    void onClick();
    //关闭此广告
    void onClose();
    //加载失败
    void onFailed(@NonNull String msg);
    //广告域显示
    void onSplashImpression(@NonNull LtvBean adInfo);
}
