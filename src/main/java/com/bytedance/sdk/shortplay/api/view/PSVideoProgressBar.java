package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The episode's seek bar; its thumb shows only while playback is paused.
 */
public class PSVideoProgressBar extends SeekBar {
    public PSVideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(listener);
    }

    public void setPaused(boolean paused) {
        Drawable thumb = getThumb();
        if (thumb != null) {
            thumb.setAlpha(paused ? 255 : 0);
        }
    }
}
