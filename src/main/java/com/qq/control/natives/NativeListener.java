/*
 * Callbacks an ad implementation sends for load results, clicks, closes, impressions with an
 * LtvBean, and show failures with their error code and scenes.
 */
package com.qq.control.natives;

import androidx.annotation.NonNull;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface NativeListener {

    void onAdLoad();

    void onLoadFailed(@NonNull String errorInfo);

    void onClick();

    void onClose();

    void onNativeImpression(@NonNull LtvBean ltvBean);

    void onPlayFailed(@NonNull String errorCode, @NonNull String scenes);
}
