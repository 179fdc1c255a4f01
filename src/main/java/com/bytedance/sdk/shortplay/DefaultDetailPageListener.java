/*
 * No-op implementation of the detail-page listener, used where the caller supplies no behaviour.
 * The void callbacks do nothing and both boolean hooks return false.
 */
package com.bytedance.sdk.shortplay;

import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.api.ShortPlay;

public final class DefaultDetailPageListener implements WELDERIA.ShortPlayDetailPageListener {
    @Override
    public void onEnterImmersiveMode() {

    }

    @Override
    public void onExitImmersiveMode() {

    }

    @Override
    public boolean isNeedBlock(ShortPlay shortPlay, int index) {
        // Returning false reports that no episode needs blocking.
        return false;
    }

    @Override
    public boolean onPlayFailed(WELDERIA.ErrorInfo errorInfo) {
        return false;
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state) {

    }

    @Override
    public void onVideoInfoFetched(ShortPlay shortPlay, int index, WELDERIA.VideoPlayInfo videoInfo) {

    }

    @Override
    public void showAdIfNeed(ShortPlay shortPlay, int index, WELDERIA.ShortPlayBlockResultListener callback) {

    }

    @Override
    public void onShortPlayPlayed(ShortPlay shortPlay, int index) {

    }

    @Override
    public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {

    }
}
