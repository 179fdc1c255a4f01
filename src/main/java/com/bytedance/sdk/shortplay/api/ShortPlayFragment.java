package com.bytedance.sdk.shortplay.api;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

/**
 * The detail page that {@link WELDERIA#createDetailFragment} returns, with the controls the host
 * app calls. Episode numbers start at 1.
 */
public abstract class ShortPlayFragment extends Fragment {
    public abstract void startPlay();

    public abstract void pausePlay();

    public abstract void stopPlay();

    public abstract void startPlayIndex(int startPlayIndex);

    public abstract void setResolution(Resolution resolution);

    public abstract void requestStartImmersiveMode();

    public abstract void requestStopImmersiveMode();
}
