/*
 * Banner events BannerWrapper forwards to a caller's listener: click, load result, impression.
 */
package com.qq.control.banner;

import androidx.annotation.NonNull;

/**
 * @Description banner广告状态通知
 */
public interface BannerAdStateListener {

    void onClick();

    //广告加载失败
    void onFailed(@NonNull String errorCode);

    //广告请求成功
    void onLoaded();


    void onImpression();

}
