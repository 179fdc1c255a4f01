/*
 * Receives the impression JSON string that AdsManager builds, when a listener is registered.
 */
package com.qq.control.adsmanager;

import androidx.annotation.NonNull;

public interface AdImpressionListener {
    void onAdLtvData(@NonNull String data);
}
