/*
 * Bridges the SDK's init result to a PrepareListener. A failed init forwards its error, and a
 * successful one rejects non-eligible audiences with the under-18 error. Otherwise the listener
 * goes to AccessTokenManager.refreshTokenAsync. Null listeners are tolerated on the error paths.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.bytedance.sdk.shortplay.api.WELDERIA;

final class SdkInitCallback implements WELDERIA.WELDERIAInitListener {
    final ShortPlayApi.PrepareListener listener;

    public SdkInitCallback(ShortPlayApi.PrepareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInitFinished(boolean success, WELDERIA.ErrorInfo error) {
        if (success) {
            if (ShortPlaySdk.eligibleAudience) {
                AccessTokenManager.refreshTokenAsync(listener);
            } else if (listener != null) {
                listener.onError(WELDERIA.ErrorInfo.SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18);
            }
        } else {
            if (listener != null) {
                listener.onError(error);
            }
        }
    }
}
