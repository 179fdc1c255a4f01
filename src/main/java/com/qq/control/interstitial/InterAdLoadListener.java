/*
 * Callback for interstitial load results; a failure carries a combined code-and-message string.
 */
package com.qq.control.interstitial;

import androidx.annotation.NonNull;

public interface InterAdLoadListener {

    void onLoaded();

    void onLoadFailed(@NonNull String err);
}
