/*
 * Exposes a static entry point in which every operation forwards unchanged to ShortPlaySdk. It
 * also holds the value, builder and callback types those operations use. Callers build a Config,
 * pass it to init, and can poll hasInitialized before requesting feeds or creating a detail
 * fragment. Results come back through the listener interfaces rather than return values, except
 * for the fragment and the initialization check. DetailPageConfig and RevenueInfo carry the
 * caller's display and revenue settings into the SDK.
 */
package com.bytedance.sdk.shortplay.api;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.analytics.ShortPlayApi;
import com.bytedance.sdk.shortplay.analytics.ShortPlaySdk;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.List;

public class WELDERIA {

    public static final int PLAYBACK_STATE_PLAY = 1;
    public static final int PLAYBACK_STATE_PAUSE = 2;

    /**
     * The answer arrives through the listener's onCheckResult as one of the three
     * ServiceAvailableResult values.
     */
    public static void checkPlayStatus(ServiceCheckResultListener listener) {
        ShortPlaySdk.checkPlayStatus(listener);
    }

    public static void clearLocalCache() {
        ShortPlaySdk.clearCache();
    }

    public static void setEligibleAudience(boolean isEligibleAudience) {
        ShortPlaySdk.setEligibleAudience(isEligibleAudience);
    }

    /**
     * The type and count pass through without validation, so zero or negative counts reach the SDK
     * as given.
     */
    public static void requestFeedList(int type, int count, FeedListResultListener listener) {
        ShortPlaySdk.fetchFeedList(type, count, listener);
    }

    /**
     * The language string is handed to ShortPlaySdk.setSessionId. No null or format check happens
     * here.
     */
    public static void setContentLanguage(String language) {
        ShortPlaySdk.setSessionId(language);
    }

    public static void reportRevenueInfo(RevenueInfo revenueInfo) {
        ShortPlaySdk.reportRevenue(revenueInfo);
    }

    /**
     * May return null, so callers must check the result before attaching the fragment. The config
     * and listener may both be null.
     */
    @Nullable
    public static ShortPlayFragment createDetailFragment(@NonNull ShortPlay shortPlayInfo, @Nullable DetailPageConfig detailPageConfig, @Nullable ShortPlayDetailPageListener listener) {
        return ShortPlaySdk.createDetailPageFragment(shortPlayInfo, detailPageConfig, listener);
    }

    /**
     * The two id lists pair with their counts in order: the self lists with selfCount, the
     * recommend lists with recommendCount. All values pass through unchanged.
     */
    public static void requestFeedListByCategoryIds(List<Long> selfCategoryIds, List<Long> recommendCategoryIds, int selfCount, int recommendCount, FeedListResultListener listener) {
        ShortPlaySdk.fetchFeedListByIds(selfCategoryIds, recommendCategoryIds, selfCount, recommendCount, listener);
    }

    /**
     * Completion is reported through WELDERIAInitListener.onInitFinished, which gives a success
     * flag and an ErrorInfo.
     */
    public static void init(Context context, Config config, WELDERIAInitListener initListener) {
        ShortPlaySdk.init(context, config, initListener);
    }

    public static boolean hasInitialized() {
        // True only when ShortPlaySdk reports an init state of exactly 2; any other value returns
        // false.
        return ShortPlaySdk.getInitState() == 2;
    }

    public static String getVersion() {
        // A fixed literal that is not read from ShortPlaySdk, so it must be edited by hand.
        return "1.0.0.6";
    }

    /**
     * Because the constructor is private, instances come only from Builder.build. All fields are
     * final, so a built Config never changes.
     */
    public static class Config {

        public final String appId;
        public final boolean debug;
        public final String userId;
        public final String vodAppId;
        public final String licenseAssertPath;
        public final String securityKey;

        /**
         * Copies each builder field; anything the caller never set stays null, or false for debug.
         */
        private Config(Builder builder) {
            this.appId = builder.appId;
            this.licenseAssertPath = builder.licenseAssertPath;
            this.debug = builder.debug;
            this.userId = builder.userId;
            this.securityKey = builder.securityKey;
            this.vodAppId = builder.vodAppId;
        }

        public static class Builder {
            private String appId;
            private String vodAppId;
            private boolean debug;
            private String userId;
            // license 文件在 assets 目录下的路径
            private String licenseAssertPath;
            private String securityKey;

            public Builder appId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder vodAppId(String vodAppId) {
                this.vodAppId = vodAppId;
                return this;
            }

            public Builder debug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder licenseAssertPath(String licenseAssertPath) {
                this.licenseAssertPath = licenseAssertPath;
                return this;
            }

            public Builder userId(String userId) {
                this.userId = userId;
                return this;
            }

            public Builder securityKey(String securityKey) {
                this.securityKey = securityKey;
                return this;
            }

            /**
             * Each call creates a new Config from the builder's current values. Later builder
             * changes do not alter configs already built.
             */
            public Config build() {
                return new Config(this);
            }
        }
    }

    /**
     * The shared constants carry codes 0, -2 and -3, while 10011 exists only as a code with no
     * prepared instance. equals is not overridden, so compare code values rather than instances.
     */
    public static class ErrorInfo {

        public static final int ERROR_CODE_CURRENT_COUNTRY_NOT_SUPPORT = 10011;
        public static final ErrorInfo SUCCESS = new ErrorInfo(0, "Success");
        public static final ErrorInfo SDK_NOT_INITIALIZED = new ErrorInfo(-2, "SDK not initialized");
        public static final ErrorInfo SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18 = new ErrorInfo(-3, "Not available for current user");

        public final int code;
        public final String msg;

        public ErrorInfo(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "ErrorInfo{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    /**
     * dataList is final but mutable and starts empty. hasMore defaults to false until it is set.
     */
    public static class FeedListLoadResult<T> {

        public final List<T> dataList = new ArrayList<>();
        public boolean hasMore;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Fixes the generic ShortPlayApi listener to ShortPlay items, so callbacks receive
     * FeedListLoadResult<ShortPlay> or an ErrorInfo.
     */
    public interface FeedListResultListener extends ShortPlayApi.FeedListListener<ShortPlay> {

        @Override
        void onSuccess(FeedListLoadResult<ShortPlay> result);

        @Override
        void onFail(ErrorInfo error);
    }

    public static class VideoPlayInfo {

        public final Resolution[] supportResolutions;
        public final Resolution currentResolution;

        /**
         * Stores the caller's array reference as is, so later changes to that array show through
         * this object.
         */
        public VideoPlayInfo(Resolution[] supportResolutions, Resolution currentResolution) {
            this.supportResolutions = supportResolutions;
            this.currentResolution = currentResolution;
        }
    }

    /**
     * Handed to showAdIfNeed so the implementer can signal that the blocked item is unlocked.
     */
    public interface ShortPlayBlockResultListener {

        void onShortPlayUnlocked();
    }

    /**
     * isNeedBlock and showAdIfNeed take the same (shortPlay, index) pair, and showAdIfNeed also
     * receives a ShortPlayBlockResultListener for reporting the unlock. onPlayFailed returns a
     * boolean to the SDK.
     */
    public interface ShortPlayDetailPageListener {

        void onEnterImmersiveMode();

        void onExitImmersiveMode();

        void onShortPlayPlayed(ShortPlay shortPlay, int index);

        void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int state);

        void onVideoPlayCompleted(ShortPlay shortPlay, int index);

        void onVideoInfoFetched(ShortPlay shortPlay, int index, VideoPlayInfo videoInfo);

        boolean onPlayFailed(ErrorInfo errorInfo);

        boolean isNeedBlock(ShortPlay shortPlay, int index);

        void showAdIfNeed(ShortPlay shortPlay, int index, ShortPlayBlockResultListener resultListener);
    }

    /**
     * Unlike Config, the constructor is public and most fields are non-final, so values can still
     * be changed after build.
     */
    public static class DetailPageConfig {

        // 沉浸模式时长，单位毫秒
        public long idleTimeMs;

        /**
         * Keys for the four sparse text maps. A position with no entry in a map simply has no
         * override there.
         */
        public static final int TEXT_POS_TOP_TITLE = 1;
        public static final int TEXT_POS_BOTTOM_TITLE = 2;
        public static final int TEXT_POS_BOTTOM_DESC = 3;

        public final SparseIntArray textSizes;
        public final SparseIntArray textColors;
        public final SparseArray<Typeface> textTypeFaces;
        public final SparseBooleanArray textVisibility;
        public boolean hideLeftTopCloseAndTitle;
        public ShortPlayDetailPageCloseListener closeListener;
        public boolean autoPlayNextEnable;
        public int startPlayIndex;
        public boolean playSingleItem;

        /**
         * The four sparse maps are shared with the builder, not copied. A displayText call made on
         * the builder after build therefore also changes this config.
         */
        public DetailPageConfig(Builder builder) {
            this.idleTimeMs = builder.immersiveModeDuration;
            this.startPlayIndex = builder.startPlayIndex;
            this.hideLeftTopCloseAndTitle = builder.hideLeftTopCloseAndTitle;
            this.closeListener = builder.closeListener;
            this.textSizes = builder.textSizes;
            this.textColors = builder.textColors;
            this.textTypeFaces = builder.textTypeFaces;
            this.autoPlayNextEnable = builder.autoPlayNextEnable;
            this.playSingleItem = builder.playSingleItem;
            this.textVisibility = builder.textVisibility;
        }

        public static class Builder {

            private long immersiveModeDuration;
            /**
             * Defaults to 1. Because of the positive-only check, startPlayIndex(0) or
             * startPlayIndex(-2) leave it at 1, while startPlayIndex(3) sets 3.
             */
            private int startPlayIndex = 1;
            private boolean hideLeftTopCloseAndTitle;
            private ShortPlayDetailPageCloseListener closeListener;
            private boolean autoPlayNextEnable;
            private boolean playSingleItem;
            private final SparseIntArray textSizes = new SparseIntArray();
            private final SparseIntArray textColors = new SparseIntArray();
            private final SparseArray<Typeface> textTypeFaces = new SparseArray<>();
            private final SparseBooleanArray textVisibility = new SparseBooleanArray();

            public Builder() {

            }

            /**
             * Stored as idleTimeMs with no range check; it stays 0 if this is never called.
             */
            public Builder enableImmersiveMode(long duration) {
                this.immersiveModeDuration = duration;
                return this;
            }

            // 仅接受大于 0 的值
            public Builder startPlayIndex(int startPlayIndex) {
                if (startPlayIndex > 0) {
                    this.startPlayIndex = startPlayIndex;
                }
                return this;
            }

            /**
             * Sets the flag and the listener together. Passing false with a non-null listener
             * still stores that listener.
             */
            public Builder hideLeftTopCloseAndTitle(boolean hideLeftTopCloseAndTitle, ShortPlayDetailPageCloseListener listener) {
                this.hideLeftTopCloseAndTitle = hideLeftTopCloseAndTitle;
                this.closeListener = listener;
                return this;
            }

            public Builder enableAutoPlayNext(boolean autoPlayNextEnable) {
                this.autoPlayNextEnable = autoPlayNextEnable;
                return this;
            }

            public Builder playSingleItem(boolean playSingleItem) {
                this.playSingleItem = playSingleItem;
                return this;
            }

            /**
             * Each put replaces any earlier value for the same position, and textPos is not
             * checked against the TEXT_POS constants. The same holds for the color, font and
             * visibility setters.
             */
            public Builder displayTextSize(int textPos, int textSize) {
                textSizes.put(textPos, textSize);
                return this;
            }

            public Builder displayTextColor(int textPos, int textColor) {
                textColors.put(textPos, textColor);
                return this;
            }

            public Builder displayTextFont(int textPos, Typeface typeface) {
                textTypeFaces.put(textPos, typeface);
                return this;
            }

            public Builder displayTextVisibility(int textPos, boolean visible) {
                textVisibility.put(textPos, visible);
                return this;
            }

            public DetailPageConfig build() {
                return new DetailPageConfig(this);
            }
        }
    }

    public interface ShortPlayDetailPageCloseListener {

        /**
         * Returns a boolean to the caller on each close click.
         */
        boolean onCloseClicked();
    }

    public interface WELDERIAInitListener {

        void onInitFinished(boolean isSuccess, ErrorInfo errorInfo);
    }

    public interface ServiceCheckResultListener {

        void onCheckResult(ServiceAvailableResult result);
    }

    public enum ServiceAvailableResult {
        SUPPORT,
        NOT_SUPPORT,
        NETWORK_ERROR
    }

    /**
     * revenueType is fixed by the constructor, and the rest is set through chained setters that
     * return this. Unset fields stay null, 0 or false.
     */
    public static class RevenueInfo {

        public enum RevenueType {
            /**
             * The numeric type field carries 1 or 2 alongside the enum constant.
             */
            IAP(1),// 内购订单
            IAA(2);// 广告收益

            public final int type;

            RevenueType(int type) {
                this.type = type;
            }
        }

        public enum AdFormat {
            /**
             * Codes run from 1 to 11 in declaration order. Use the type field, not ordinal(),
             * which starts at 0.
             */
            BANNER(1), // Banner
            INTERSTITIAL_IMAGE(2), // 插屏图片
            APP_OPEN(3), // AppOpen
            PRELOAD_APP_OPEN(4),
            NATIVE(5), // 原生广告
            IN_STREAM_VIDEO(6),
            REWARD_VIDEO(7), // 激励视频
            INTERSTITIAL_VIDEO(8), // 插屏视频
            DRAW(9),
            MIXED(10), // 混合
            REWARD_INTERSTITIAL(11), // 激励插屏
            ;

            public final int type;

            AdFormat(int type) {
                this.type = type;
            }
        }

        public final RevenueType revenueType;

        // 美元计价
        public float dollars;
        public String currency;

        public String adnName;
        public boolean aboutUnlock;
        public AdFormat adFormat;

        public RevenueInfo(RevenueType revenueType) {
            this.revenueType = revenueType;
        }

        /**
         * Only sets dollars; currency is a separate field set by its own setter.
         */
        public RevenueInfo revenue(float dollars) {
            this.dollars = dollars;
            return this;
        }

        public RevenueInfo currency(String currency) {
            this.currency = currency;
            return this;
        }

        public RevenueInfo adnName(String adnName) {
            this.adnName = adnName;
            return this;
        }

        public RevenueInfo aboutUnlock(boolean aboutUnlock) {
            this.aboutUnlock = aboutUnlock;
            return this;
        }

        public RevenueInfo adFormat(AdFormat adFormat) {
            this.adFormat = adFormat;
            return this;
        }
    }
}
