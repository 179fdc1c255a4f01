/*
 * Callback for interstitial playback events: open, failed play with text, close and click.
 */
package com.qq.control.interstitial;

import androidx.annotation.NonNull;

public interface InterstitialAdStateListener {

    void onOpen();

    void onPlayFailed(@NonNull String err);

    void onClose();

    void onClick();
}
