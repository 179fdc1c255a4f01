/*
 * Receives native ad click, close, impression and show-failure events, the last with an error
 * string.
 */
package com.qq.control.natives;

import androidx.annotation.NonNull;

public interface NativeStateListener {

    void onClick();

    void onClose();

    void onNativeImpression();

    void onPlayFailed(@NonNull String error);
}
