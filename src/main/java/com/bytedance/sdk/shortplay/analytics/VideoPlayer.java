/*
 * Drives one TTVideoEngine per episode for a detail page. setSource reuses a pre-rendered engine
 * for the episode or builds a new one, registers this object as its callback and info listener,
 * and binds it to the view and optional surface. play, pause and stop do nothing while engine is
 * null, so setSource must run first. Engine callbacks update a cached playback state, start or
 * stop a main-thread progress poll, and forward events to the single PlayerListener. Play,
 * first-render and error events go to the DetailPageCallback and PlayerEventReporter.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.detail.adapter.DetailPageCallback;
import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.VideoInfoListener;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoPlayer implements Handler.Callback, VideoEngineCallback, VideoEngineInfoListener, VideoInfoListener {
    /**
     * Bound to the main looper with this object as callback, so progress polls (message 1) always
     * run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Context context;
    private final View view;
    private final WELDERIA.DetailPageConfig config;
    private final DetailPageCallback eventReporter;
    /**
     * The last state from onPlaybackStateChanged; isPlaying, isPaused and the progress poll read
     * this cached value rather than asking the engine.
     */
    private int playbackState;
    /**
     * The last position sent to onProgress, so an unchanged position is not reported again on
     * every 100 ms tick.
     */
    private int lastPlaybackTime;
    @Nullable
    public TTVideoEngine engine;
    private Episode playParams;
    /**
     * Set by play only when the engine was stopped, so the render cost measures a fresh start
     * rather than a resume.
     */
    private long startTime;
    private long renderCostTime;
    /**
     * Set by onPrepared; onPlaybackStateChanged uses it to call onPrepared once when playing
     * starts without a prepared callback first.
     */
    public boolean prepared;
    public PlayerListener listener;
    /**
     * setSource applies this to a new engine only if it is non-null at that moment.
     */
    public Surface surface;
    VideoModel videoModel;

    /**
     * Receives the forwarded events. onProgress fires only when the position changes, and
     * onPlaybackState receives the raw engine state values.
     */
    public interface PlayerListener {
        void onVideoInfo(WELDERIA.VideoPlayInfo info);

        void onDuration(long duration);

        void onReady();

        void onStalled();

        void onProgress(int currentPlaybackTime);

        void onPlaybackState(int playbackState);

        void onPlayError(com.ss.ttvideoengine.utils.Error error);

        void onCompletion2();

        void onPrepare2();

        void onRenderStart2();
    }

    public VideoPlayer(Context context, View view, WELDERIA.DetailPageConfig config, DetailPageCallback eventReporter) {
        this.context = context;
        this.view = view;
        this.config = config;
        this.eventReporter = eventReporter;
    }

    /**
     * Removes any pending poll message, which ends the polling loop.
     */
    private void cancelProgressUpdate() {
        handler.removeMessages(1);
    }

    // Polls the playback position every 100 ms while playing
    private void scheduleProgressUpdate() {
        handler.sendEmptyMessageDelayed(1, 100);
    }

    public void setSource(Episode playParams) {
        // Stored before anything else so play can rebuild the engine from it after the engine has
        // been released.
        this.playParams = playParams;
        VidPlayAuthTokenSource source = PlayerHelper.createSource(playParams);
        TTVideoEngine ttVideoEngine;
        if (source == null) {
            ttVideoEngine = null;
        } else {
            // Reuses an engine the strategy already pre-rendered for this source;
            // EngineStrategyAdapter has configured it through PlayerHelper.configureEngine.
            ttVideoEngine = TTVideoEngine.getPreRenderEngine(source);
            if (ttVideoEngine == null) {
                // With no pre-rendered engine, this builds one with the same configuration and
                // attaches the source as its strategy source.
                ttVideoEngine = new TTVideoEngine(context, 0);
                PlayerHelper.configureEngine(ttVideoEngine);
                ttVideoEngine.setStrategySource(source);
            }
        }
        this.engine = ttVideoEngine;
        if (engine == null) {
            // A missing vid or token, and so a null engine, goes through the normal error path and
            // the listener gets onPlayError.
            onError(new com.ss.ttvideoengine.utils.Error("engineObtainFail", -1000));
        } else {
            // Overrides the looping set by configureEngine: the engine loops only when auto-play
            // of the next episode is off.
            engine.setLooping(!config.autoPlayNextEnable);
            engine.setDisplayMode(view, 0);
            engine.setVideoEngineCallback(this);
            engine.setVideoInfoListener(this);
            engine.setVideoEngineInfoListener(this);
            if (surface != null) {
                engine.setSurface(surface);
            }
        }
    }

    public void play() {
        if (engine != null) {
            if (engine.isReleased()) {
                // A released engine is rebuilt from the stored episode, which also registers the
                // listeners again.
                setSource(playParams);
            }
            if (engine.getPlaybackState() == TTVideoEngine.PLAYBACK_STATE_STOPPED) {
                // Example: a render that starts 450 ms after this timestamp gives
                // start_play_cost_time 450 in onRenderStart.
                startTime = SystemClock.elapsedRealtime();
            }
            int state = engine.getPlaybackState();
            // When the engine is already playing, no event is sent, but engine.play is still
            // called below.
            if (state != TTVideoEngine.PLAYBACK_STATE_PLAYING) {
                boolean paused = state == TTVideoEngine.PLAYBACK_STATE_PAUSED;
                JSONObject object = new JSONObject();
                try {
                    // Reason 2 marks a resume from pause and reason 1 any other start; only
                    // non-paused starts also go to onDataLoaded.
                    object.put("reason", paused ? 2 : 1);
                    object.put("action_id", eventReporter.getReferrer());
                    if (!paused) {
                        eventReporter.onDataLoaded(object);
                    }
                } catch (JSONException ignored) {
                }
                // Sent even if a put failed, with whatever fields were added before the exception.
                PlayerEventReporter.sendEvent("player_play", object, playParams);
            }
            engine.play();
        }
    }

    public void pause() {
        // Asks the engine for its current state, so an engine that is already paused is not paused
        // again.
        if (engine != null && engine.getPlaybackState() != TTVideoEngine.PLAYBACK_STATE_PAUSED) {
            engine.pause();
        }
    }

    public void stop() {
        if (engine != null) {
            engine.stop();
        }
    }

    public boolean isPlaying() {
        // Depends on the cached callback state, so it stays false until the engine has reported
        // PLAYING.
        return playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING;
    }

    public boolean isPaused() {
        return engine != null && playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // The poll goes on only while the cached state is playing; otherwise no new message is
        // sent and the loop ends until the next PLAYING change.
        if (msg.what == 1 && engine != null && isPlaying()) {
            int currentPlaybackTime = engine.getCurrentPlaybackTime();
            if (currentPlaybackTime != lastPlaybackTime) {
                lastPlaybackTime = currentPlaybackTime;
                if (listener != null) {
                    listener.onProgress(currentPlaybackTime);
                }
            }
            scheduleProgressUpdate();
            // Returns false in every case, the same as for unhandled messages.
            return false;
        }
        return false;
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        VideoEngineCallback.super.onPlaybackStateChanged(engine, playbackState);
        // The first test adds nothing: the condition holds exactly when the state is PLAYING.
        if (playbackState != TTVideoEngine.PLAYBACK_STATE_STOPPED && playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING) {
            if (!prepared) {
                // Makes sure the duration is reported even if onPrepared was never called before
                // playing started.
                onPrepared(engine);
            }
            // The state is stored only after this call, but the poll reads it when it fires 100 ms
            // later.
            scheduleProgressUpdate();
        } else {
            cancelProgressUpdate();
        }
        // Stored after the poll is scheduled or cancelled, and before the listener is told.
        this.playbackState = playbackState;
        if (listener != null) {
            listener.onPlaybackState(playbackState);
        }
    }

    @Override
    public void onSARChanged(int w, int h) {
        VideoEngineCallback.super.onSARChanged(w, h);
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
        VideoEngineCallback.super.onCompletion(engine);
        if (listener != null) {
            listener.onCompletion2();
        }
    }

    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        VideoEngineCallback.super.onError(error);
        if (listener != null) {
            // The listener hears first; the analytics event and the log follow.
            listener.onPlayError(error);
        }
        Episode playParams = this.playParams;
        JSONObject object = new JSONObject();
        try {
            object.put("code", error.code);
            object.put("internal_code", error.internalCode);
            object.put("description", error.description);
            object.put("domain", error.domain);
            // The vid and token go into the payload itself because the episode argument to
            // sendEvent is null here.
            object.put("vid", playParams.vid);
            object.put("play_auth_token", playParams.playAuthToken);
        } catch (JSONException ignored) {
        }
        PlayerEventReporter.sendEvent("player_error", object, null);
        WelderiaLogger.warn("play error " + error);
    }

    @Override
    public void onStreamChanged(TTVideoEngine engine, int type) {
        VideoEngineCallback.super.onStreamChanged(engine, type);
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
        VideoEngineCallback.super.onBufferingUpdate(engine, percent);
    }

    @Override
    public void onPrepare(TTVideoEngine engine) {
        VideoEngineCallback.super.onPrepare(engine);
        if (listener != null) {
            listener.onPrepare2();
        }
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
        VideoEngineCallback.super.onPrepared(engine);
        // Marks the player prepared so that onPlaybackStateChanged does not call this again
        // through its fallback.
        prepared = true;
        if (listener != null) {
            listener.onDuration(engine.getDuration());
        }
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
        VideoEngineCallback.super.onRenderStart(engine);
        // Elapsed real time since play last started from a stopped engine; see startTime.
        renderCostTime = SystemClock.elapsedRealtime() - startTime;
        if (listener != null) {
            listener.onRenderStart2();
        }
        // Checks the field, not the engine parameter, so a render callback after the field is null
        // sends no analytics.
        if (this.engine != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("action_id", eventReporter.getReferrer());
                object.put("start_play_cost_time", renderCostTime);
                // The payload goes to the page callback and then out as the player_render_start
                // event.
                eventReporter.onDataLoaded(object);
            } catch (JSONException ignored) {
            }
            PlayerEventReporter.sendEvent("player_render_start", object, playParams);
        }
    }

    @Override
    public void onInfoIdChanged(int infoId) {
        VideoEngineCallback.super.onInfoIdChanged(infoId);
    }

    @Override
    public boolean onFetchedVideoInfo(VideoModel videoModel) {
        this.videoModel = videoModel;
        videoModel.getSupportSubtitleLangs();
        Resolution[] supportResolutions = videoModel.getSupportResolutions();
        Resolution defaultPlayResolution = PlayerHelper.defaultResolution;
        Resolution currentResolution = null;
        // The highest resolution is chosen only once per process; after
        // PlayerHelper.defaultResolution is set, later videos skip the scan.
        if (defaultPlayResolution == null) {
            // Pick the highest supported resolution as the default
            for (Resolution supportResolution : supportResolutions) {
                // Compares getIndex values; for example, indices 0, 2 and 1 give the resolution
                // with index 2.
                if (defaultPlayResolution == null || supportResolution.getIndex() > defaultPlayResolution.getIndex()) {
                    defaultPlayResolution = supportResolution;
                }
            }
            // With no supported resolutions, or no engine, nothing is configured and the shared
            // default stays null, so the next video scans again.
            if (defaultPlayResolution != null && engine != null) {
                engine.configResolution(defaultPlayResolution);
                PlayerHelper.defaultResolution = defaultPlayResolution;
            }
        }
        if (engine != null) {
            // Read after any configResolution call above, so it can show the new choice; it stays
            // null when there is no engine.
            currentResolution = engine.getCurrentResolution();
        }
        if (listener != null) {
            listener.onVideoInfo(new WELDERIA.VideoPlayInfo(videoModel.getSupportResolutions(), currentResolution));
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public void onABRPredictBitrate(int highVideoResolution, int highVideoBitrate) {
        VideoEngineCallback.super.onABRPredictBitrate(highVideoResolution, highVideoBitrate);
    }

    @Override
    public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
        if (videoEngineInfos == null) {
            return;
        }
        String key = videoEngineInfos.getKey();
        // Every info key except mdlhitcachesize returns here.
        if (!key.equals("mdlhitcachesize")) {
            return;
        }
        videoEngineInfos.getUsingMDLPlayTaskKey();
        videoEngineInfos.getUsingMDLHitCacheSize();
    }

    @Override
    public int onSetSurface(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
        return VideoEngineCallback.super.onSetSurface(engine, videoSurface, surface);
    }


    @Override
    public String getEncryptedLocalTime() {
        return VideoEngineCallback.super.getEncryptedLocalTime();
    }

    @Override
    public void onFrameDraw(int api, Map formatInfo) {
        VideoEngineCallback.super.onFrameDraw(api, formatInfo);
    }

    @Override
    public void onBufferStart(int vStartBufferEngineState, int infoType, int start_msec) {
        VideoEngineCallback.super.onBufferStart(vStartBufferEngineState, infoType, start_msec);
    }

    @Override
    public void onBufferEnd(int infoType) {
        VideoEngineCallback.super.onBufferEnd(infoType);
    }

    @Override
    public void onRefreshSurface(TTVideoEngine engine) {
        VideoEngineCallback.super.onRefreshSurface(engine);
    }

    @Override
    public void onAVBadInterlaced(Map<String, Object> check_info) {
        VideoEngineCallback.super.onAVBadInterlaced(check_info);
    }

    @Override
    public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
        VideoEngineCallback.super.onVideoStreamBitrateChanged(resolution, bitrate);
    }

    @Override
    public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String videoUrl) {
        VideoEngineCallback.super.onVideoURLRouteFailed(error, videoUrl);
    }

    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int currentPlaybackTime) {
        VideoEngineCallback.super.onCurrentPlaybackTimeUpdate(engine, currentPlaybackTime);
    }

    @Override
    public void onFirstAVSyncFrame(TTVideoEngine engine) {
        VideoEngineCallback.super.onFirstAVSyncFrame(engine);
    }

    @Override
    public void onVideoSecondFrame(TTVideoEngine engine) {
        VideoEngineCallback.super.onVideoSecondFrame(engine);
    }

    @Override
    public void onReadyForDisplay(TTVideoEngine engine) {
        VideoEngineCallback.super.onReadyForDisplay(engine);
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        VideoEngineCallback.super.onVideoSizeChanged(engine, width, height);
    }

    @Override
    public void onFrameAboutToBeRendered(TTVideoEngine engine, int streamType, long pts, long dts, Map<Integer, String> ext) {
        VideoEngineCallback.super.onFrameAboutToBeRendered(engine, streamType, pts, dts, ext);
    }

    @Override
    public void onVideoStatusException(int status) {
        VideoEngineCallback.super.onVideoStatusException(status);
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        VideoEngineCallback.super.onLoadStateChanged(engine, loadState);
        // State 2 maps to onStalled and states 0, 1 and 3 map to onReady; any other value calls
        // nothing.
        switch (loadState) {
            case 2:
                if (listener != null) {
                    listener.onStalled();
                }
                break;
            case 0:
            case 1:
                if (listener != null) {
                    listener.onReady();
                }
                break;
            case 3: {
                if (listener != null) {
                    listener.onReady();
                }
                break;
            }
        }
    }

}
