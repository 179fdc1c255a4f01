/*
 * Plays one episode inside a list item and mirrors the player's state onto the item's views. The
 * holder builds a VideoPlayer over its TextureView and receives the player's callbacks. Prepare
 * and stall show the loading view, while ready, duration and render start hide it. State 1
 * restarts the played-time clock and hides the cover, and state 2 shows the play icon and reports
 * a stop. The surface goes to the engine when the texture becomes available, and destroying the
 * texture stops the player. autoPlay checks the listener's block rule first; a blocked episode
 * asks for an unlock, and playback then resumes in onShortPlayUnlocked.
 */
package com.bytedance.sdk.shortplay.detail.adapter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.api.view.PSErrorView;
import com.bytedance.sdk.shortplay.api.view.PSPlayLoadingView;
import com.bytedance.sdk.shortplay.api.view.PSVideoProgressBar;
import com.bytedance.sdk.shortplay.analytics.Episode;
import com.bytedance.sdk.shortplay.analytics.PlayerEventReporter;
import com.bytedance.sdk.shortplay.analytics.WelderiaLogger;
import com.bytedance.sdk.shortplay.analytics.SeekCompletionListener2;
import com.bytedance.sdk.shortplay.analytics.ShortPlayApi;
import com.bytedance.sdk.shortplay.analytics.VideoPlayer;
import com.welderia.publish_module.R;
import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Per-item ViewHolder managing a single TextureView player within a RecyclerView.
 * Listens to surface/player callbacks and mirrors playback state to the item's views.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder
        implements TextureView.SurfaceTextureListener, VideoPlayer.PlayerListener,
        WELDERIA.ShortPlayBlockResultListener, PSErrorView.RetryClickListener {
    final TextView titleView;
    final TextView descriptionView;
    final PSVideoProgressBar progressBar;
    final PSErrorView errorView;
    final ImageView coverView;
    private final PSPlayLoadingView loadingView;
    private final ImageView playIcon;
    private final WELDERIA.DetailPageConfig config;
    public final VideoPlayer player;
    final EpisodeAdapter adapter;
    final DetailPageCallback listener;
    /**
     * Set by the adapter on bind; null before the first bind, which is why callbacks check it.
     */
    public Episode item;
    boolean paused;
    /**
     * autoPlay returns early while this is true; a tap that pauses sets it true, and state 1 or
     * any state other than 2 sets it false.
     */
    public boolean playing;
    /**
     * Elapsed-realtime milliseconds at the last state-1 callback; zero until the first one.
     */
    private long playStartTime;

    public static VideoPlayer getPlayer(EpisodeViewHolder holder) {
        return holder.player;
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setPlaying(EpisodeViewHolder holder, boolean value) {
        holder.playing = value;
        return value;
    }

    public EpisodeViewHolder(@NonNull View itemView, EpisodeAdapter adapter,
                             WELDERIA.DetailPageConfig config, DetailPageCallback listener) {
        super(itemView);
        this.adapter = adapter;
        this.config = config;
        this.listener = listener;

        Context context = itemView.getContext();

        TextureView playerView = itemView.findViewById(R.id.welderia_video_texture_view);
        playerView.setSurfaceTextureListener(this);
        titleView = itemView.findViewById(R.id.welderia_shortplay_title);
        descriptionView = itemView.findViewById(R.id.welderia_shortplay_desc);

        player = new VideoPlayer(context, playerView, config, listener);
        // Routes the player's callbacks to this holder, which is how the views follow playback.
        player.listener = this;

        progressBar = itemView.findViewById(R.id.welderia_video_progress_bar);
        progressBar.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the drag ends, using the bar's progress directly; the bar's max
            // comes from onDuration, so progress is in the duration's units. A null engine means
            // the drag is ignored.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VideoPlayer videoPlayer = getPlayer(EpisodeViewHolder.this);
                int progress = seekBar.getProgress();
                TTVideoEngine engine = videoPlayer.engine;
                if (engine != null) {
                    engine.seekTo(progress, new SeekCompletionListener2(videoPlayer));
                }
            }
        });

        errorView = itemView.findViewById(R.id.welderia_error_view);
        errorView.setRetryClickListener(this);

        coverView = itemView.findViewById(R.id.welderia_video_cover_item);
        playIcon = itemView.findViewById(R.id.welderia_item_video_play);
        loadingView = itemView.findViewById(R.id.welderia_load_view);

        // Tap to toggle play/pause for this item's player.
        itemView.setOnClickListener(v -> {
            // Taps do nothing until the player reports prepared.
            if (!getPlayer(EpisodeViewHolder.this).prepared) return;
            if (getPlayer(EpisodeViewHolder.this).isPlaying()) {
                setPlaying(EpisodeViewHolder.this, true);
                getPlayer(EpisodeViewHolder.this).pause();
            } else {
                setPlaying(EpisodeViewHolder.this, false);
                getPlayer(EpisodeViewHolder.this).play();
            }
        });
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onStalled() {
        showLoading();
    }

    @Override
    public final void onPrepare2() {
        showLoading();
    }

    @Override
    public final void onReady() {
        hideLoading();
    }

    @Override
    public final void onDuration(long duration) {
        // The duration is cast to int to become the bar's max, and onProgress values are placed on
        // the same scale.
        progressBar.setMax((int) duration);
        hideLoading();
    }

    @Override
    public final void onPlaybackState(int state) {
        if (item == null) return;
        // State 1 restarts the played-time clock, hides the icon, cover and loading view, and
        // unpauses the bar before notifying the listener.
        if (state == 1) {
            playing = false;
            playStartTime = SystemClock.elapsedRealtime();
            playIcon.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            hideLoading();
            progressBar.setPaused(false);
            if (listener != null) {
                listener.onVideoPlayStateChanged(item.shortPlay, item.index, 1);
            }
        } else if (state == 2) {
            playIcon.setVisibility(View.VISIBLE);
            progressBar.setPaused(true);
            paused = true;
            if (listener != null) {
                listener.onVideoPlayStateChanged(item.shortPlay, item.index, 2);
            }
            // If state 1 arrived at 10,000 ms and state 2 at 25,000 ms, the stop is reported with
            // 15,000 ms; the clock is not reset on pause, so a second pause still measures from
            // the last state 1.
            long duration = getPlayedDuration();
            PlayerEventReporter.reportPlayerStop(1,
                    duration, listener != null ? listener.getReferrer() : "", item);
        } else {
            playing = false;
        }
    }

    @Override
    public final void onProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public final void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        VideoPlayer videoPlayer = player;
        // The new Surface is stored on the player and given to the engine now only if the engine
        // already exists.
        Surface playerSurface = videoPlayer.surface = new Surface(surface);
        TTVideoEngine engine = videoPlayer.engine;
        if (engine != null) {
            engine.setSurface(playerSurface);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Per the TextureView contract, returning true lets the SurfaceTexture be released;
        // playback stops and the cover is shown again.
        pausePlayback();
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    public final void onCompletion2() {
        if (listener != null && item != null) {
            listener.onVideoPlayCompleted(item.shortPlay, item.index);
        }
        // The completion stop report uses reason 2, timed from the last state-1 callback, and
        // passes the item even if it is null.
        long duration = getPlayedDuration();
        PlayerEventReporter.reportPlayerStop(2,
                duration, listener != null ? listener.getReferrer() : "", item);
    }

    @Override
    public final void onVideoInfo(WELDERIA.VideoPlayInfo info) {
        if (listener != null && item != null) {
            listener.onVideoInfoFetched(item.shortPlay, item.index, info);
        }
    }

    public final void applyTextStyle(TextView textView, int index) {
        // A stored value of 0, or a null typeface, is treated the same as no entry, leaving the
        // view's own style in place.
        int color = config.textColors.get(index, 0);
        if (color != 0) {
            textView.setTextColor(color);
        }
        int textSize = config.textSizes.get(index, 0);
        if (textSize != 0) {
            textView.setTextSize(textSize);
        }
        Typeface typeFace = config.textTypeFaces.get(index, null);
        if (typeFace != null) {
            textView.setTypeface(typeFace);
        }
    }

    @Override
    public final void onPlayError(com.ss.ttvideoengine.utils.Error error) {
        WelderiaLogger.warn(error);
        errorView.setVisibility(View.VISIBLE);
        hideLoading();
        // A play-auth token is requested only for code -9990 with internal code 400, when the item
        // has no token and no request pending. The requesting flag is set first so repeated errors
        // don't start a second request; nothing here clears it.
        if (error.code == -9990 && error.internalCode == 400 && item != null
                && !item.requesting && !item.tokenReady) {
            item.requesting = true;
            ShortPlayApi.requestPlayAuthToken(item);
        }
        // The listener is told of every error, whether or not a token request was started.
        if (listener != null) {
            listener.onPlayFailed(new WELDERIA.ErrorInfo(error.code, error.description));
        }
    }

    @Override
    public final void onRetryClick() {
        errorView.setVisibility(View.GONE);
        showLoading();
        // The same episode is set as the source again before playing.
        player.setSource(item);
        player.play();
    }

    public final void autoPlay() {
        // This returns early when the playing flag is set, no item is bound, or the player is
        // already playing.
        if (playing) return;
        Episode current = item;
        if (current == null || player.isPlaying()) {
            return;
        }
        // Playback may be blocked until the listener reports an unlock
        if (listener.isNeedBlock(current.shortPlay, current.index)) {
            // This holder is passed as the result listener, so the unlock path plays later through
            // onShortPlayUnlocked without showing loading here.
            listener.requestUnlock(item, this);
            return;
        }
        showLoading();
        player.play();
    }

    public final void pausePlayback() {
        player.stop();
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShortPlayUnlocked() {
        // Plays without showing the loading view; onPrepare2 or onStalled may show it.
        player.play();
    }

    @Override
    public final void onRenderStart2() {
        coverView.setVisibility(View.GONE);
        hideLoading();
        if (listener != null && item != null) {
            listener.onShortPlayPlayed(item.shortPlay, item.index);
        }
    }

    public final long getPlayedDuration() {
        // Before any state-1 callback playStartTime is 0, so the result is the whole elapsed
        // realtime since boot.
        return SystemClock.elapsedRealtime() - playStartTime;
    }

    public final void setTextVisible(boolean value) {
        if (value) {
            titleView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }
        // Config entries 2 and 3 override the argument: when false, title or description stay
        // hidden even if value is true.
        if (!config.textVisibility.get(2, true)) {
            titleView.setVisibility(View.GONE);
        }
        if (!config.textVisibility.get(3, true)) {
            descriptionView.setVisibility(View.GONE);
        }
    }
}
