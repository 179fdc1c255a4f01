/*
 * Stand-in for the video player SDK's engine (com.ss.ttvideoengine.TTVideoEngine), which no
 * registry serves and which is a native renderer. It keeps the engine's state and settings, its
 * preload list and its cache folder; playing needs the licence that LicenseManager checks, and as
 * none is valid here, play() reports a licence error to the engine callback, as the player does.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import com.pandora.ttlicense2.LicenseManager;
import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    /** The error code for playing without a valid licence. */
    public static final int ERROR_LICENSE = -499897;

    /** Set by the SDK's environment init from its cache config. */
    public static volatile String cacheDir;
    public static final List<StrategySource> strategySources = new ArrayList<>();
    private static final String deviceId = UUID.randomUUID().toString();
    private static EngineStrategyListener strategyListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEngineCallback callback;
    private StrategySource source;
    private Resolution resolution;
    private Surface surface;
    private boolean looping;
    private boolean released;
    private int playbackState = PLAYBACK_STATE_STOPPED;

    public TTVideoEngine(Context context, int type) {
    }

    public static void setIntValue(int key, int value) {
    }

    public static void clearAllCaches() {
        String dir = cacheDir;
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static void setEngineStrategyListener(EngineStrategyListener listener) {
        strategyListener = listener;
    }

    public static String getDeviceID() {
        return deviceId;
    }

    public static String getEngineVersion() {
        return "stand-in";
    }

    public static void setStrategySources(List<StrategySource> sources) {
        synchronized (strategySources) {
            strategySources.clear();
            strategySources.addAll(sources);
        }
    }

    /** No engine is rendered ahead here. */
    public static TTVideoEngine getPreRenderEngine(StrategySource source) {
        return null;
    }

    public static void enableEngineStrategy(int type, int scene) {
    }

    public void setStrategySource(StrategySource source) {
        this.source = source;
    }

    public void configResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public Resolution getCurrentResolution() {
        return resolution;
    }

    public void setIntOption(int key, int value) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDisplayMode(View view, int mode) {
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void play() {
        if (released || source == null) {
            return;
        }
        if (!LicenseManager.hasValidLicense()) {
            Error error = new Error("license", ERROR_LICENSE, "no valid licence for the player");
            handler.post(() -> {
                if (callback != null) {
                    callback.onError(error);
                }
            });
        }
    }

    public void pause() {
        setState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        setState(PLAYBACK_STATE_STOPPED);
    }

    private void setState(int state) {
        if (playbackState != state && playbackState != PLAYBACK_STATE_STOPPED) {
            playbackState = state;
            if (callback != null) {
                callback.onPlaybackStateChanged(this, state);
            }
        }
    }

    public int getCurrentPlaybackTime() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public void seekTo(int msec, SeekCompletionListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onCompletion(false));
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void releaseAsync() {
        released = true;
        playbackState = PLAYBACK_STATE_STOPPED;
    }
}
