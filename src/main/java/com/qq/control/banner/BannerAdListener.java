/*
 * Callbacks that an IBannerAd implementation raises for its banner: click, close, load result,
 * error, impression and user-value LtvBean data.
 */
package com.qq.control.banner;

import androidx.annotation.NonNull;

import com.qq.tools.obtainconfig.configBean.LtvBean;

/**
 * @Description banner 广告回调
 */
public interface BannerAdListener {

    void onClick();

    void onClose();


    //广告加载失败
    void onFailed(@NonNull String errorCode);

    void onError(@NonNull String themeId, @NonNull String code);

    //广告请求成功
    void onLoaded();

    void onImpression(@NonNull LtvBean ltvBean);

    void onAdUserLtv(@NonNull LtvBean ltvBean);

}
