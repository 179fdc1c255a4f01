/*
 * Hosts a vertically paged episode player for one ShortPlay: it loads episodes in small windows
 * through ShortPlayApi, places them in an EpisodeAdapter shown by a ViewPager2, and keeps track of
 * which view holder is playing. The window is the span of episode numbers from adapter.pageIndex
 * to adapter.lastPosition. It grows at either end when the user pulls or swipes near an edge, and
 * it is replaced when a jump lands outside it. Playback and lock events go to the optional page
 * listener, and a main-thread Handler message 1 puts the page into immersive mode after the
 * configured idle time. The first onResume starts the first load, and every later onResume
 * restarts the current holder.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.bytedance.sdk.shortplay.api.view.PSErrorView;
import com.bytedance.sdk.shortplay.api.view.PSPlayLoadingView;
import com.bytedance.sdk.shortplay.api.view.PSPullRefreshView;
import com.bytedance.sdk.shortplay.detail.adapter.DetailPageCallback;
import com.bytedance.sdk.shortplay.detail.adapter.EpisodeAdapter;
import com.bytedance.sdk.shortplay.detail.adapter.EpisodeViewHolder;
import com.welderia.publish_module.R;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class DetailFragment extends ShortPlayFragment implements Handler.Callback,
        DetailPageCallback, ShortPlayApi.FeedListListener<Episode>,
        PSErrorView.RetryClickListener, PSPullRefreshView.PullRefreshListener {

    /**
     * Held weakly so a destroyed fragment can still be collected. It is set on every onResume, and
     * onDestroy clears it only when it still points at this instance.
     */
    private static WeakReference<DetailFragment> currentInstance;

    /**
     * Returns null both before any fragment has resumed and after the referenced fragment has been
     * collected or cleared.
     */
    public static DetailFragment getCurrentInstance() {
        return currentInstance == null ? null : currentInstance.get();
    }

    /**
     * Read by nearly every method, which mostly return early while it is null.
     */
    ShortPlay shortPlay;
    @Nullable
    WELDERIA.DetailPageConfig pageConfig;
    WELDERIA.ShortPlayDetailPageListener pageListener;
    /**
     * 剧集列表
     */
    @Nullable
    EpisodeAdapter adapter;
    /**
     * A random UUID made once per instance. getReferrer returns it, and slide reports carry it.
     */
    final String sessionId;
    /**
     * While true, exitImmersiveIfReady does nothing and a state-1 playback event does not arm the
     * idle timer.
     */
    boolean playbackLocked;
    /**
     * 已解锁/无需解锁的集数
     */
    private final Set<Integer> blockedIndexes;
    /**
     * 记录当前 fragment 的 resume/pause 状态
     */
    private boolean resumed;

    private boolean initialized;

    private ViewPager2 viewPager;
    private PSPlayLoadingView loadView;
    private PSErrorView errorView;
    private TextView titleView;
    private View closeButton;
    private ImageView coverView;
    private PSPullRefreshView pullRefreshView;

    private final Handler handler;
    /**
     * Guards against overlapping episode-list requests. loadFeedAt and requestFeed return early
     * while it is set, and onSuccess and onFail clear it.
     */
    private boolean feedRequestPending;
    /**
     * When set, a failed request shows a toast or goes to onPlayFailed. When clear, the failure is
     * silent apart from the error view.
     */
    private boolean refreshingFeed;
    /**
     * 马上要跳转到的位置
     */
    private int targetIndex;
    /**
     * 指定跳转的页面位置 -1 表示没有指定
     */
    private int pendingIndex = -1;
    /**
     * 沉浸态
     */
    private boolean immersiveMode;
    /**
     * 是否是用户主动请求了沉浸
     */
    private boolean userRequestedImmersive;

    /**
     * The handler is bound to the main looper with this fragment as its callback, so idle-timer
     * messages arrive in handleMessage on the UI thread.
     */
    public DetailFragment() {
        handler = new Handler(Looper.getMainLooper(), this);
        blockedIndexes = new HashSet<>();
        WELDERIA.Config config = ShortPlaySdk.getConfig();
        if (config != null && config.debug) {
            WelderiaLogger.debug("fragment <init>, " + this
                    + ", vod_did=" + TTVideoEngine.getDeviceID());
        }
        sessionId = UUID.randomUUID().toString();
    }

    /**
     * Marks the fragment initialized so later resumes only restart playback. This method reads
     * pageConfig without a null check, so the config must already be set. An out-of-range start
     * index is reset to 1; for example, 0, or total + 1 with total = 20, both become 1.
     */
    private void startInitialPlayback() {
        initialized = true;
        WELDERIA.DetailPageConfig config = pageConfig;
        if (config.startPlayIndex <= 0 || config.startPlayIndex > shortPlay.total) {
            config.startPlayIndex = 1;
        }
        loadFeedAt(config.startPlayIndex);
    }

    /**
     * The window is at most 4 episodes and never more than the total; for example, total = 3 gives
     * 3. Single-item mode asks for exactly 1. targetIndex is set so that onSuccess scrolls to the
     * requested episode once it arrives.
     */
    private void loadFeedAt(int startPlayIndex) {
        if (feedRequestPending) {
            return;
        }
        int count = 4;
        count = Math.min(shortPlay.total, count);
        if (pageConfig.playSingleItem) {
            count = 1;
        }
        showLoading();
        refreshingFeed = true;
        targetIndex = startPlayIndex;
        feedRequestPending = true;
        ShortPlayApi.requestEpisodeList(shortPlay, startPlayIndex, count, this);
    }

    private void jumpToPage(int index, boolean smooth) {
        pendingIndex = index;
        viewPager.setCurrentItem(index, smooth);
    }

    /**
     * Extends the window backwards when refreshTop is true and forwards otherwise. Every path that
     * sends no request finishes the pull-refresh animation so it does not spin forever. jumpToTop
     * becomes refreshingFeed, so only pull-triggered loads report failures to the user.
     */
    private void loadMore(boolean refreshTop, boolean jumpToTop) {
        EpisodeAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        int pageIndex = adapter.pageIndex;
        int lastPosition = adapter.lastPosition;
        // Nothing is left to load when the window already starts at episode 1 for an upward load,
        // or already ends at the last episode for a downward one.
        if (pageIndex == 1 && refreshTop || lastPosition == shortPlay.total && !refreshTop) {
            pullRefreshView.finishRefresh();
            return;
        }
        int min = 4;
        int start;
        int count;
        if (refreshTop) {
            // Backwards: with pageIndex = 7, start = max(1, 3) = 3 and count = 4, covering
            // episodes 3 to 6. With pageIndex = 3, start = 1 and count = 2.
            start = Math.max(1, pageIndex - min);
            count = pageIndex - start;
        } else {
            // Forwards: with lastPosition = 4 and total = 20, start = 5 and count = min(20, 9) - 5
            // + 1 = 5. With lastPosition = 18, start = 19 and count = 20 - 19 + 1 = 2.
            start = lastPosition + 1;
            count = Math.min(shortPlay.total, start + min) - start + 1;
        }
        if (count > 0) {
            // requestFeed returns false when a request is already in flight, so the refresh
            // indicator is closed here instead of waiting for a callback that will not come.
            if (!requestFeed(jumpToTop, start, count)) {
                pullRefreshView.finishRefresh();
            }
        } else {
            pullRefreshView.finishRefresh();
        }
    }

    /**
     * Unlike loadFeedAt, this neither shows the loading view nor sets targetIndex, so callers that
     * need a scroll after loading must set targetIndex themselves, as playIndex does.
     */
    private boolean requestFeed(boolean stick, int startPlayIndex, int needCount) {
        if (feedRequestPending) {
            return false;
        }
        feedRequestPending = true;
        refreshingFeed = stick;
        ShortPlayApi.requestEpisodeList(shortPlay, startPlayIndex, needCount, this);
        return true;
    }

    /**
     * Also ends any pull-refresh animation, since every response path passes through here.
     */
    private void hideLoading() {
        loadView.setVisibility(View.GONE);
        pullRefreshView.finishRefresh();
    }

    private void showLoading() {
        loadView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies only while the fragment is resumed and the adapter exists. A message that fires
     * after onPause therefore changes nothing. It hides the close button and the title and
     * deactivates the adapter.
     */
    private void enterImmersiveIfReady() {
        if (!immersiveMode && resumed && adapter != null) {
            immersiveMode = true;
            closeButton.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            adapter.setActive(false);
            onEnterImmersiveMode();
        }
    }

    /**
     * A page that the user put into immersive mode stays there until a user-driven exit (byUser
     * true). Automatic exits from playback state or episode switches are ignored in that case. The
     * close button and title come back only if the config shows them, matching the rule applied in
     * onCreateView.
     */
    private void exitImmersiveIfReady(boolean byUser) {
        if (immersiveMode && !playbackLocked && adapter != null && pageConfig != null) {
            if (userRequestedImmersive && !byUser) {
                return;
            }
            immersiveMode = false;
            if (!pageConfig.hideLeftTopCloseAndTitle && pageConfig.textVisibility.get(1, true)) {
                closeButton.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
            }
            adapter.setActive(true);
            handler.removeMessages(1);
            onExitImmersiveMode();
        }
    }

    /**
     * Ignored in single-item mode and when the requested episode is already current.
     * pageConfig.startPlayIndex is updated so that a later retry reloads from this episode.
     */
    private void playIndex(int startPlayIndex, boolean statSwitch) {
        if (shortPlay == null || adapter == null || pageConfig == null) {
            return;
        }
        if (startPlayIndex <= 0 || startPlayIndex > shortPlay.total) {
            WelderiaLogger.warn("startPlayIndex: invalid index " + startPlayIndex);
            return;
        }
        if (pageConfig.playSingleItem) {
            return;
        }
        Episode episode = adapter.getCurrentItem();
        if (episode != null && episode.index == startPlayIndex) {
            return;
        }
        pageConfig.startPlayIndex = startPlayIndex;
        EpisodeAdapter adapter = this.adapter;
        int first = adapter.pageIndex;
        int last = adapter.lastPosition;
        // Outside the loaded window, a fresh window of up to 4 episodes is requested starting at
        // the target, and onSuccess clears the old items and scrolls. Inside it, the page offset
        // is the episode number minus the first number; for example, first = 5 and target = 7 go
        // to page 2.
        if (startPlayIndex < first || startPlayIndex > last) {
            targetIndex = startPlayIndex;
            requestFeed(true, startPlayIndex, Math.min(shortPlay.total, 4));
        } else {
            int index = startPlayIndex - first;
            jumpToPage(index, statSwitch);
        }
        exitImmersiveIfReady(false);
    }

    @Override
    public boolean isNeedBlock(ShortPlay shortPlay, int index) {
        if (pageListener != null) {
            if (blockedIndexes.contains(index)) {
                return false;
            }
            boolean b = pageListener.isNeedBlock(shortPlay, index);
            if (!b) {
                blockedIndexes.add(index);
            }
            return b;
        }
        return false;
    }

    @Override
    public void showAdIfNeed(ShortPlay shortPlay, int index, WELDERIA.ShortPlayBlockResultListener listener) {

    }

    @Override
    public void setResolution(Resolution resolution) {
        WelderiaLogger.debug("setResolution: " + resolution);
        if (shortPlay == null || adapter == null || isActivityInvalid()) {
            return;
        }
        if (resolution == null) {
            return;
        }
        EpisodeAdapter adapter = this.adapter;
        EpisodeViewHolder holder = adapter.currentHolder;
        if (holder == null) {
            return;
        }
        VideoPlayer player = holder.player;
        TTVideoEngine engine = player.engine;
        if (engine == null) {
            return;
        }
        engine.configResolution(resolution);
        PlayerHelper.defaultResolution = resolution;

        VideoPlayer.PlayerListener listener = player.listener;
        if (listener != null) {
            VideoModel videoModel = player.videoModel;
            if (videoModel != null) {
                listener.onVideoInfo(
                        new WELDERIA.VideoPlayInfo(videoModel.getSupportResolutions(),
                                resolution));
            }
        }
    }

    @Override
    public void onShortPlayPlayed(ShortPlay shortPlay, int index) {
        if (pageListener != null) {
            pageListener.onShortPlayPlayed(shortPlay, index);
        }
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay shortPlay,
                                        int index, int state) {
        if (pageListener != null) {
            pageListener.onVideoPlayStateChanged(shortPlay, index, state);
        }
        if (isActivityInvalid()) {
            return;
        }
        coverView.setVisibility(View.GONE);
        if (state == 1) {
            if (!immersiveMode
                    && pageConfig.idleTimeMs > 0
                    && !playbackLocked
                    && !userRequestedImmersive) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, pageConfig.idleTimeMs);
            }
        } else {
            handler.removeMessages(1);
            exitImmersiveIfReady(false);
        }
    }

    @Override
    public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
        if (pageListener != null) {
            pageListener.onVideoPlayCompleted(shortPlay, index);
        }
        if (isActivityInvalid()) {
            return;
        }
        if (pageConfig != null && pageConfig.autoPlayNextEnable) {
            if (index >= shortPlay.total) {
                return;
            }
            playIndex(index + 1, true);
        }
    }

    @Override
    public void onVideoInfoFetched(
            ShortPlay shortPlay, int index, WELDERIA.VideoPlayInfo info) {
        if (pageListener != null) {
            pageListener.onVideoInfoFetched(shortPlay, index, info);
        }
    }

    @Override
    public void pausePlay() {
        WelderiaLogger.debug("fragment.pausePlay");
        if (shortPlay == null || adapter == null || isActivityInvalid()) {
            return;
        }
        EpisodeViewHolder holder = adapter.currentHolder;
        // Only a holder whose player is still running is touched, so calling this twice pauses
        // once.
        if (holder != null && !holder.player.isPaused()) {
            holder.playing = true;
            holder.player.pause();
        }
    }

    @Override
    public void startPlay() {
        WelderiaLogger.debug("fragment.startPlay");
        if (shortPlay == null || adapter == null || isActivityInvalid()) {
            return;
        }
        EpisodeViewHolder holder = adapter.currentHolder;
        if (holder != null) {
            holder.playing = false;
            holder.autoPlay();
        }
    }

    @Override
    public void stopPlay() {
        WelderiaLogger.debug("fragment.stopPlay");
        if (shortPlay == null || adapter == null || isActivityInvalid()) {
            return;
        }
        EpisodeViewHolder holder = adapter.currentHolder;
        // pausePlayback is also used when switching pages and on destroy, unlike pausePlay, which
        // only pauses the player.
        if (holder != null) {
            holder.pausePlayback();
        }
    }

    @Override
    public void startPlayIndex(int startPlayIndex) {
        WelderiaLogger.debug("startPlayIndex: " + startPlayIndex);
        if (isActivityInvalid()) {
            return;
        }
        playIndex(startPlayIndex, false);
    }

    @Override
    public void requestStartImmersiveMode() {
        WelderiaLogger.debug("fragment.requestStartImmersiveMode");
        if (isActivityInvalid()) {
            return;
        }
        userRequestedImmersive = true;
        enterImmersiveIfReady();
    }

    @Override
    public void requestStopImmersiveMode() {
        WelderiaLogger.debug("fragment.requestStopImmersiveMode");
        if (isActivityInvalid()) {
            return;
        }
        userRequestedImmersive = true;
        exitImmersiveIfReady(true);
    }

    /**
     * True while detached (no activity) or while the activity is finishing. Nearly every public
     * entry point and posted task checks it before touching views.
     */
    public boolean isActivityInvalid() {
        Activity a = getActivity();
        if (a == null || a.isFinishing()) {
            WelderiaLogger.warn("activity is not safe");
            return true;
        }
        return false;
    }

    @Override
    public void requestUnlock(Episode episode, WELDERIA.ShortPlayBlockResultListener listener) {
        ShortPlay shortPlay = this.shortPlay;
        if (pageListener == null) {
            return;
        }
        pageListener.showAdIfNeed(shortPlay,
                episode.index, new WELDERIA.ShortPlayBlockResultListener() {
                    @Override
                    public void onShortPlayUnlocked() {
                        WelderiaLogger.debug("onShortPlayUnlocked: " + episode.index);
                        blockedIndexes.add(episode.index);
                        // 只在 fragment 处于 resume 状态时转发解锁回调
                        if (resumed) {
                            listener.onShortPlayUnlocked();
                        }
                    }
                });
    }

    @Override
    public String getReferrer() {
        return sessionId;
    }

    @Override
    public void onRetryClick() {
        if (isActivityInvalid()) {
            return;
        }
        errorView.setVisibility(View.GONE);
        startInitialPlayback();
    }

    @Override
    public void loadNextPage() {
        if (isActivityInvalid()) {
            return;
        }
        loadMore(false, true);
    }

    @Override
    public void loadPreviousPage() {
        if (isActivityInvalid()) {
            return;
        }
        loadMore(true, true);
    }

    @Override
    public void onDataLoaded(JSONObject data) {
        WELDERIA.DetailPageConfig config = this.pageConfig;
        if (config == null) {
            return;
        }
        try {
            data.put("playSingleItem", config.playSingleItem);
        } catch (Exception e) {
            // skip
        }
    }

    @Override
    public void onEnterImmersiveMode() {
        if (pageListener != null) {
            pageListener.onEnterImmersiveMode();
        }
    }

    @Override
    public void onExitImmersiveMode() {
        if (pageListener != null) {
            pageListener.onExitImmersiveMode();
        }
    }

    @Override
    public boolean onPlayFailed(WELDERIA.ErrorInfo errorInfo) {
        if (pageListener != null) {
            return pageListener.onPlayFailed(errorInfo);
        }
        return false;
    }

    @Override
    public Drawable getCoverDrawable() {
        // Null before onCreateView. Otherwise it is whatever Glide has loaded so far, which may
        // still be null.
        return coverView == null ? null : coverView.getDrawable();
    }

    // ShortPlayApi.FeedListListener

    @Override
    public void onSuccess(final WELDERIA.FeedListLoadResult<Episode> result) {
        feedRequestPending = false;
        TaskExecutor.postToMain(new TaskExecutor.NamedTask("appendData") {
            @Override
            public void run() {
                if (isActivityInvalid()) {
                    return;
                }
                hideLoading();
                errorView.setVisibility(View.GONE);
                if (result.dataList.isEmpty()) {
                    return;
                }

                int startNumber = result.dataList.get(0).index;
                int endNumber = result.dataList.get(
                        result.dataList.size() - 1).index;
                int last = adapter.lastPosition;
                int first = adapter.pageIndex;

                // For a targeted load, a result that neither starts right after the window nor
                // ends right before it replaces the window. For example, with 5..8 loaded, a
                // result of 20..23 has 20 != 9 and 23 != 4, so all items are cleared and the
                // playing holder is stopped. Resetting lastPosition to -1 makes the new data
                // append below.
                if (targetIndex > 0) {
                    boolean outOfRange = startNumber != last + 1
                            && endNumber != first - 1;
                    if (outOfRange) {
                        int size = adapter.items.size();
                        if (size != 0) {
                            adapter.items.clear();
                            adapter.notifyItemRangeRemoved(0, size);
                            EpisodeViewHolder holder = adapter.currentHolder;
                            if (holder != null) {
                                holder.pausePlayback();
                            }
                            adapter.currentHolder = null;
                            adapter.selectedIndex = -1;
                            adapter.lastPosition = -1;
                            adapter.pageIndex = -1;
                        }
                    }
                }

                List<Episode> dataList = result.dataList;
                if (dataList != null && !dataList.isEmpty()) {
                    int firstNumber = dataList.get(0).index;
                    int size = adapter.items.size();
                    // A result beyond the current last episode is appended, and anything else is
                    // inserted at the front. The window bounds are then re-read from the first and
                    // last items.
                    if (firstNumber > adapter.lastPosition) {
                        adapter.items.addAll(dataList);
                        adapter.notifyItemRangeInserted(size, dataList.size());
                    } else {
                        adapter.items.addAll(0, dataList);
                        adapter.notifyItemRangeInserted(0, dataList.size());
                    }
                    adapter.pageIndex = adapter.items.get(0).index;
                    adapter.lastPosition = adapter.items.get(adapter.items.size() - 1).index;
                }
                // Pull down is allowed only while earlier episodes exist, and pull up only while
                // later ones do. In single-item mode both stay disabled from onCreateView.
                if (!pageConfig.playSingleItem) {
                    pullRefreshView.setPullRefreshEnable(
                            adapter.pageIndex > 1);
                    pullRefreshView.setPullLoadMoreEnable(
                            adapter.lastPosition < shortPlay.total);
                }
                if (targetIndex > 0) {
                    // Converts the target episode into a page position; for example, pageIndex = 5
                    // and targetIndex = 7 give page 2. Episodes before the window clamp to page 0.
                    // pendingIndex marks the coming page change as programmatic, so onPageChanged
                    // reports no slide.
                    int delta = Math.max(0, targetIndex -
                            adapter.pageIndex);
                    pendingIndex = delta;
                    int currentItem = viewPager.getCurrentItem();
                    if (currentItem != delta) {
                        jumpTo(DetailFragment.this, delta);
                        // setCurrentItem to page 0 may produce no page-selected callback when the
                        // pager already reports position 0. The posted check handles that: if
                        // pendingIndex is still 0, no callback came, so the page change is run by
                        // hand.
                        if (delta == 0) {
                            viewPager.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 如果已经滚动到了 index = 0，但是
                                    // 监听器还没回来，导致收不到，只能
                                    // pending 住
                                    if (pendingIndex == 0) {
                                        onPageChanged(DetailFragment.this,
                                                0, currentItem);
                                    }
                                }
                            });
                        }
                    } else {
                        onPageChanged(DetailFragment.this,
                                delta, delta);
                    }
                    targetIndex = 0;
                }
                // Every loaded episode, not only the new ones, is rebuilt into a strategy source
                // and handed to the engine. Episodes for which createSource returns null are
                // skipped.
                List<StrategySource> items = new ArrayList<>();
                for (Episode episode : adapter.items) {
                    VidPlayAuthTokenSource source =
                            PlayerHelper.createSource(episode);
                    if (source != null) {
                        items.add(source);
                    }
                }
                if (!items.isEmpty()) {
                    TTVideoEngine.setStrategySources(items);
                }
            }
        });
    }

    @Override
    public void onFail(final WELDERIA.ErrorInfo e) {
        feedRequestPending = false;
        TaskExecutor.postToMain(new TaskExecutor.NamedTask("onFail") {
            @Override
            public void run() {
                if (isActivityInvalid()) {
                    return;
                }
                coverView.setVisibility(View.GONE);
                if (refreshingFeed) {
                    refreshingFeed = false;
                    boolean cancelToast = onPlayFailed(e);
                    WelderiaLogger.debug("cancelToast is " + cancelToast);
                    if (!cancelToast) {
                        String msg;
                        // A not-supported-country error shows its own message when it has one.
                        // Every other error shows the generic load-failure text followed by the
                        // error code.
                        if (e.code == WELDERIA.ErrorInfo.ERROR_CODE_CURRENT_COUNTRY_NOT_SUPPORT
                                && !TextUtils.isEmpty(e.msg)) {
                            msg = e.msg;
                        } else {
                            msg = getString(R.string.welderia_load_fail) + " " + e.code;
                        }
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                // The error view with its retry button appears only when nothing is loaded. A
                // failed page load on top of existing items leaves them visible.
                if (adapter.getItemCount() == 0) {
                    errorView.setVisibility(View.VISIBLE);
                }

                hideLoading();
            }
        });
    }

    // ShortPlayApi.FeedListListener End

    // Handler.Callback

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Message 1 is the idle timer sent from onVideoPlayStateChanged. Returning false lets the
        // Handler run its own handling as well.
        if (msg.what == 1) {
            enterImmersiveIfReady();
        }
        return false;
    }

    // Handler.Callback End

    // Fragment/Activity

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        WelderiaLogger.debug("fragment <onAttach>, " + this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WelderiaLogger.debug("fragment <onCreateView>, " + this);

        View view = inflater.inflate(R.layout.welderia_detail_fragment,
                container, false);
        coverView = view.findViewById(R.id.welderia_video_cover);
        // The cover is a placeholder until the first playback state change hides it.
        if (shortPlay != null && !TextUtils.isEmpty(shortPlay.coverImage)) {
            Glide.with(this).load(shortPlay.coverImage).into(coverView);
        }

        pullRefreshView = view.findViewById(R.id.welderia_pull_refresh_view);
        pullRefreshView.setPullRefreshListener(this);

        ViewPager2 viewPager = view.findViewById(R.id.welderia_vp2);
        // The adapter is created with this fragment as its DetailPageCallback, which is how
        // holders reach isNeedBlock, requestUnlock and the playback callbacks.
        adapter = new EpisodeAdapter(pageConfig, this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    // Starts at -1, so the first selection counts as moving forward for slide
                    // reporting.
                    private int previous = -1;

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        onPageChanged(DetailFragment.this, position, previous);
                        previous = position;
                    }
                });
        this.viewPager = viewPager;

        errorView = view.findViewById(R.id.welderia_detail_error_view);
        errorView.setRetryClickListener(this);
        loadView = view.findViewById(R.id.welderia_detail_load_view);

        titleView = view.findViewById(R.id.welderia_detail_page_title);
        closeButton = view.findViewById(R.id.welderia_detail_close);
        if (pageConfig != null) {
            if (pageConfig.playSingleItem) {
                pullRefreshView.setPullLoadMoreEnable(false);
                pullRefreshView.setPullRefreshEnable(false);
            }
            // Entry 1 of the text visibility, size, color and typeface tables controls the title,
            // and the close button follows the title's visibility.
            if (pageConfig.hideLeftTopCloseAndTitle
                    || !pageConfig.textVisibility.get(1, true)) {
                closeButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            } else {
                int size = pageConfig.textSizes.get(1, -1);
                if (size > 0) {
                    titleView.setTextSize(size);
                }
                int color = pageConfig.textColors.get(1, 0);
                if (color != 0) {
                    titleView.setTextColor(color);
                }
                Typeface tf = pageConfig.textTypeFaces.get(1, null);
                if (tf != null) {
                    titleView.setTypeface(tf);
                }
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageConfig != null && pageConfig.closeListener != null) {
                            // A close listener that returns true has handled the click, and the
                            // activity is not finished.
                            if (pageConfig.closeListener.onCloseClicked()) {
                                return;
                            }
                        }
                        Activity a = getActivity();
                        if (a != null) {
                            a.finish();
                        }
                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        WelderiaLogger.debug("fragment <onPause>, " + this);
        // Cleared before the null checks so that enterImmersiveIfReady and unlock forwarding stop
        // even when nothing is loaded.
        resumed = false;
        if (shortPlay == null || adapter == null) {
            return;
        }
        // Drops the pending idle message so the page does not go immersive while paused.
        handler.removeMessages(1);
        EpisodeAdapter adapter = this.adapter;
        EpisodeViewHolder holder = adapter.currentHolder;
        if (holder != null && !holder.player.isPaused()) {
            holder.player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WelderiaLogger.debug("fragment <onResume>, " + this);
        resumed = true;
        if (shortPlay == null || adapter == null) {
            return;
        }
        if (!initialized) {
            startInitialPlayback();
        } else {
            EpisodeAdapter adapter = this.adapter;
            EpisodeViewHolder holder = adapter.currentHolder;
            if (holder != null) {
                holder.autoPlay();
            }
        }
        // Set on every resume so that getCurrentInstance points at the most recently resumed
        // detail page.
        currentInstance = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WelderiaLogger.debug("fragment <onDestroy>, " + this);
        if (shortPlay == null) {
            return;
        }
        EpisodeAdapter adapter = this.adapter;
        if (adapter != null) {
            EpisodeViewHolder holder = adapter.currentHolder;
            if (holder != null) {
                // Reports how long the current episode played before the holders are released.
                long duration = holder.getPlayedDuration();
                PlayerEventReporter.reportPlayerStop(3,
                        duration, adapter.listener == null
                                ? "" : adapter.listener.getReferrer(),
                        adapter.currentHolder.item);
            }
            // Each holder stops playback and releases its engine asynchronously. The item
            // reference is dropped, and afterwards the holder list and selection are reset.
            for (EpisodeViewHolder item : adapter.holders) {
                item.pausePlayback();
                TTVideoEngine engine = item.player.engine;
                if (engine != null) {
                    engine.releaseAsync();
                }
                item.item = null;
            }
            adapter.holders.clear();
            adapter.currentHolder = null;
            adapter.selectedIndex = -1;
        }
        if (currentInstance != null
                && this == currentInstance.get()) {
            currentInstance = null;
        }
    }

    // Fragment/Activity End

    private static int setPendingIndex(DetailFragment fragment, int index) {
        fragment.pendingIndex = index;
        return index;
    }

    static void jumpTo(DetailFragment fragment, int index) {
        fragment.jumpToPage(index, false);
    }

    /**
     * Runs on every page selection, whether the user swiped or the code jumped. A pendingIndex of
     * -1 means nothing programmatic is pending, so only then is a slide reported: 2 for a forward
     * move and 1 for a backward move.
     */
    static void onPageChanged(DetailFragment fragment, int position, int previous) {
        EpisodeAdapter adapter = fragment.adapter;
        if (adapter == null || fragment.isActivityInvalid()) {
            return;
        }
        Episode item = adapter.getCurrentItem();
        if (item != null && fragment.pendingIndex == -1) {
            if (position > previous) {
                PlayerEventReporter.reportPlayerSlide(
                        2, fragment.sessionId, item);
            } else if (position < previous) {
                PlayerEventReporter.reportPlayerSlide(
                        1, fragment.sessionId, item);
            }
        }
        setPendingIndex(fragment, -1);
        // Finds the bound holder at the new position, pauses the old one if it differs, and starts
        // the new one. currentHolder becomes null if that position has no bound holder yet.
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            // 找到新选中位置对应的 holder，切换播放
            EpisodeViewHolder selected = null;
            for (EpisodeViewHolder holder : adapter.holders) {
                if (holder.getAdapterPosition() == position) {
                    selected = holder;
                    break;
                }
            }
            EpisodeViewHolder current = adapter.currentHolder;
            if (current != null && current != selected) {
                current.pausePlayback();
            }
            if (selected != null && selected != adapter.currentHolder) {
                selected.autoPlay();
            }
            adapter.currentHolder = selected;
        }
        // Prefetches when within two pages of either end, checking the end first. For example,
        // with 6 items, position 4 loads the next episodes, and position 2 in the same list loads
        // the earlier ones. These loads use jumpToTop false, so they fail silently.
        if (fragment.pullRefreshView.loadMoreEnabled
                && position >= fragment.adapter.getItemCount() - 2) {
            fragment.loadMore(false, false);
        } else if (fragment.pullRefreshView.refreshEnabled && position <= 2) {
            fragment.loadMore(true, false);
        }
        item = null;
        // The title comes from the item at the new position rather than the adapter's current
        // item, and the position is bounds-checked because items can be cleared by onSuccess.
        if (position >= 0 && position < fragment.adapter.items.size()) {
            item = fragment.adapter.items.get(position);
        }
        if (item != null) {
            fragment.titleView.setText(fragment.getString(
                    R.string.psssdk_detail_title, item.index));
        }
    }
}
