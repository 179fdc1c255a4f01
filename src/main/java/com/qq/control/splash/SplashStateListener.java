/*
 * App-facing splash events that SplashManager forwards after updating its status; the impression
 * callback carries no ad info.
 */
package com.qq.control.splash;

import androidx.annotation.NonNull;

public interface SplashStateListener {

    //素材加载完成
    void onAdLoad();
    //点击
    void onClick();
    //加载失败
    void onFailed(@NonNull String msg);
    //广告域显示
    void onSplashImpression();
    //关闭此广告
    void onClose();

}
