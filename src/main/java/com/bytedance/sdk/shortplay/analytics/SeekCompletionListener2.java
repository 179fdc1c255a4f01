/*
 * A seek completion listener that holds a reference to its VideoPlayer; its completion handler has
 * an empty body, so seek results are ignored.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.ss.ttvideoengine.SeekCompletionListener;

public final class SeekCompletionListener2 implements SeekCompletionListener {
    final VideoPlayer player;

    public SeekCompletionListener2(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(boolean b) {

    }

}
