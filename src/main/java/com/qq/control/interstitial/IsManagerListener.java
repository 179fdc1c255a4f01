/*
 * Events an interstitial implementation reports back to IsManager: request, load result, show,
 * play failure, close, click and revenue data. IsManager's listener uses them to advance its
 * numeric status, time loads, track the latest eCPM and forward reports to Unity and analytics.
 */
package com.qq.control.interstitial;

import androidx.annotation.NonNull;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface IsManagerListener {
    /**
     * Load success; the LtvBean supplies the eCPM and, for max mediation, the ad duration.
     */
    void onInterstitialLoaded(@NonNull LtvBean ltvBean, @NonNull String scenes);

    void onInterstitialLoadedFailed(@NonNull LtvBean ltvBean, @NonNull int code, @NonNull String errorMsg, @NonNull String sdkMessage, @NonNull String scenes);

    void onInterstitialPlayFailed(@NonNull LtvBean ltvBean, @NonNull int code, @NonNull String errorMsg, @NonNull String sdkMessage, @NonNull String scenes);

    /**
     * Marks the start of a load; IsManager times the load result from this call.
     */
    void onInterstitialRequest(@NonNull String scenes);

    void onInterstitialShow(@NonNull LtvBean ltvBean, @NonNull String scenes);

    void onInterstitialClose(@NonNull String scenes);

    void onInterstitialClick(@NonNull String scenes);

    void onAdUserLtv(@NonNull LtvBean ltvBean);
}
