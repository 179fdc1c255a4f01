/*
 * Declares ad SDK startup: setADNAppId passes the network app ids and keys, initAds starts the
 * SDKs from an Activity, and setInitResult registers a result callback.
 */
package com.qq.control.adsmanager;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface IInitAd {

    /**
     * Parameter passing AdMobAppId maxSdkKey
     */
    public void setADNAppId(@NonNull String adMobId, @NonNull String maxSdkKey, @NonNull String UMAppId, @NonNull String UMKey);

    public void initAds(@NonNull Activity context, @NonNull String isPause);

    public void setInitResult(InitResult mResult);

}
