/*
 * Wraps an AppLovin MAX rewarded ad behind the IRvAd interface and reports its lifecycle to a
 * RvManagerListener along with the current scene and group. Callers must call init and
 * setRvManagerListener before loadRv, since the load path and the callbacks use the listener.
 * loadRv moves to the UI thread when needed, builds the MaxRewardedAd, attaches both listeners and
 * loads it, the very first time optionally after an Amazon bid. Load state 3 marks a successful
 * load, and isOKState combines it with isReady; clearRv destroys the ad and returns to state 1.
 */
package com.qq.ads.rewardad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.qq.ads.InitAdsImpl;
import com.qq.control.adsmanager.AdsInstance;
import com.qq.control.reward.IRvAd;
import com.qq.control.reward.RvManagerListener;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import app.callback.ActionRunnable;

/**
 * 激励广告实现
 */

public class RewardImpl extends AdsInstance implements IRvAd {
    /**
     * When true, a close or a display failure triggers a new load, but only while mIsFlowAd is
     * false.
     */
    private boolean mIsAutoLoaded = true;
    /**
     * Held weakly so this wrapper does not keep the Activity alive; the delayed reload in loadRv()
     * reads it back and may get null once the Activity is collected.
     */
    private WeakReference<Activity> mRefAct;
    private String mRewardAdId;
    private RvManagerListener mListener;
    private String mScenes;
    private boolean mIsFlowAd = true;
    /**
     * Set when the completion callback has already granted an AdMob reward, so onUserRewarded does
     * not grant it again; onAdHidden clears it.
     */
    private boolean isHasRewarded;
    public static final int INDEX_ZERO = 0;

    //只有第一次加载时先请求Amazon竞价
    private static boolean isFirstLoad = true;

    /**
     * Only stores the values; the ad object is created later by loadRv(Activity), which returns
     * after logging if the id is empty.
     */
    @Override
    public void init(@NonNull String adId, @NonNull boolean isAutoLoad) {
        this.mRewardAdId = adId;
        this.mIsAutoLoaded = isAutoLoad;
    }

    //激励广告
    private MaxRewardedAd maxRewardedAd;

    //激励广告回调
    private MaxRewardedAdListener maxRewardedAdListener = new MaxRewardedAdListener() {
        // Wall-clock time at which an AdMob ad was displayed, or 0 when not tracking; the
        // completion callback measures elapsed time from it.
        private Long admobTime = 0L;

        @Override
        public void onRewardedVideoStarted(MaxAd maxAd) {
            log("激励广告开始播放...");
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd maxAd) {
            log("激励广告播放完成...onRewardedVideoCompleted");
            mListener.onRewardVideoComplete(mFlag, null, mScenes, mGroup);
            String networkName = maxAd.getNetworkName().toLowerCase(Locale.ROOT).replace(" ", "");
            //显示的是admob时 播放完激励视频 还需要确认是否看够15s
            if (networkName.contains("admob")) {
                // Example: displayed at 1,000,000 ms and completed at 1,016,000 ms gives 16000,
                // which passes the 15000 threshold; after only 14000 ms nothing is granted here.
                long time = (System.currentTimeMillis() - admobTime);
                if (time >= 15000) {
                    log("激励广告是admob广告并看够15s 发放奖励");
                    admobTime = 0L;
                    isHasRewarded = true;
                    mListener.onUserRewarded(mFlag, null, mScenes, mGroup);
                } else {
                    log("激励广告播放完成 -- 间隔不够 networkName = " + networkName);
                }
            } else {
                log("激励广告不是admob广告 下一个发放奖励回调发放奖励");
            }
        }

        @Override
        public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
            String networkName = maxAd.getNetworkName().toLowerCase(Locale.ROOT).replace(" ", "");
            if (networkName.contains("admob")) {
                // An AdMob reward here needs admobTime of at least 15000 and no reward already
                // granted by onRewardedVideoCompleted; other networks are always rewarded in the
                // else branch.
                if (admobTime >= 15000 && !isHasRewarded) {
                    admobTime = 0L;
                    mListener.onUserRewarded(mFlag, null, mScenes, mGroup);
                } else {
                    log("激励广告播放完成 -- 看广告时间太短 不给奖励或正常走onUserRewarded 避免奖励重复下发");
                }
            } else {
                log("激励广告不是admob广告 走此回调发放奖励 networkName = " + networkName);
                mListener.onUserRewarded(mFlag, null, mScenes, mGroup);
            }
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            log("激励广告加载成功...");
            // State 3 is what isOKState requires for a usable ad; clearRv moves it back to 1.
            setLoadState(3);
            LtvBean ltvBean = new LtvBean("max", "reward", "USD");
            // Latency is integer-divided to whole seconds, so 1999 ms is reported as 1.
            ltvBean.setAdDuration(maxAd.getRequestLatencyMillis() / 1000);
            ltvBean.setNetworkName(maxAd.getNetworkName());
            ltvBean.setAdUnitId(maxAd.getNetworkPlacement());
            // MAX revenue is per impression, so multiplying by 1000 gives eCPM: 0.0025 becomes
            // 2.5.
            ltvBean.setEcpm(maxAd.getRevenue() * 1000);
            log(mFlag + "onVideoAdLoadSuccess =====原始广告数据..." + maxAd.toString() + "mGroup:" + mGroup);
            // Cached for ecpm(); setAdsGroup and clearRv reset it to 0.
            mECpm = maxAd.getRevenue() * 1000;
            mListener.onRewardVideoLoaded(mFlag, ltvBean, mScenes, mGroup);
        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {
            //激励广告加载失败信息回调
            log("激励广告加载失败..." + maxError.getCode() + maxError.getMessage());
            LtvBean ltvBean = new LtvBean("max", "reward", "USD");
            ltvBean.setAdDuration(maxError.getRequestLatencyMillis() / 1000);
            HashMap<String, Object> otherArg = new HashMap<>();
            otherArg.put("network_code", maxError.getMediatedNetworkErrorCode());
            otherArg.put("network_msg", maxError.getMediatedNetworkErrorMessage());
            ltvBean.setOtherArgs(otherArg);
            mListener.onRewardVideoLoadedFailed(mFlag, ltvBean, maxError.getCode(), maxError.getMessage(), mScenes, mGroup);
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            mListener.onRewardVideoClick(mFlag, mScenes, mGroup);
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            log("激励广告onAdDisplayed" + maxAd.toString() + "=====" + maxAd.getWaterfall().toString());
            LtvBean ltvBean = new LtvBean("max", "reward", "USD");
            double revenue = maxAd.getRevenue();
            String networkName = maxAd.getNetworkName();
            String adUnitId = maxAd.getNetworkPlacement();
            // Formats the eCPM through Util_Time.getDecimalFormat and parses it back, so the
            // reported value carries that helper's rounding rather than the raw product.
            double eCpm = BigDecimal.valueOf(Double.parseDouble(Util_Time.getDecimalFormat((maxAd.getRevenue() * 1000)))).doubleValue();
            ltvBean.setNetworkName(networkName);
            ltvBean.setAdUnitId(adUnitId);
            ltvBean.setPlacementId(maxAd.getPlacement());
            ltvBean.setRevenue(revenue);
            ltvBean.setScene(mScenes);
            ltvBean.setEcpm(eCpm);
            ltvBean.setDkECpm(eCpm);
            mListener.onRewardVideoShow(mFlag, ltvBean, mScenes, mGroup);
            //检测是否是admob广告  是admob广告则需要用时间间隔判断是否发放奖励
            if (maxAd.getNetworkName().toLowerCase(Locale.ROOT).replace(" ", "").contains("admob")) {
                admobTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            log("激励广告播放失败..." + maxError.getCode() + maxError.getMessage());
            LtvBean ltvBean = new LtvBean("max", "reward", "USD");
            ltvBean.setAdDuration(maxError.getRequestLatencyMillis() / 1000);
            HashMap<String, Object> otherArg = new HashMap<>();
            otherArg.put("network_code", maxError.getMediatedNetworkErrorCode());
            otherArg.put("network_msg", maxError.getMediatedNetworkErrorMessage());
            ltvBean.setOtherArgs(otherArg);
            ltvBean.setNetworkName(maxAd.getNetworkName());
            ltvBean.setAdUnitId(maxAd.getNetworkPlacement());
            ltvBean.setPlacementId(maxAd.getPlacement());
            ltvBean.setEcpm(maxAd.getRevenue() * 1000);
            mListener.onRewardVideoPlayFailed(mFlag, ltvBean, maxError.getCode(), maxError.getMessage(), mScenes, mGroup);
            // Flow ads are never reloaded here; only a non-flow ad with auto-load enabled
            // schedules a fresh load after a display failure.
            if (mIsAutoLoaded && !mIsFlowAd) {
                loadRv();
            }
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            mListener.onRewardVideoClose(mFlag, mScenes, mGroup);
            // Reset after each show so the next AdMob completion can grant a reward again.
            isHasRewarded = false;
            if (mIsAutoLoaded && !mIsFlowAd) {
                loadRv();
            }
        }
    };

    private MaxAdRevenueListener maxAdRevenueListener = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(MaxAd maxAd) {
            // A null ad or network name skips both the global revenue listener and the LTV report.
            if (maxAd != null && maxAd.getNetworkName() != null) {
                InitAdsImpl.AdRevenueListener adRevenueListener = InitAdsImpl.instance().getAdRevenueListener();
                if (adRevenueListener != null){
                    adRevenueListener.onAdRevenue(maxAd);
                }
                double revenue = maxAd.getRevenue();
                String networkName = maxAd.getNetworkName();
                String adUnitId = maxAd.getNetworkPlacement();
                String currency = "USD";
                String eCpm = Util_Time.getDecimalFormat((maxAd.getRevenue() * 1000));
                double dkEcpm = BigDecimal.valueOf(Double.parseDouble(eCpm)).doubleValue();
                LtvBean ltvBean = new LtvBean("max", "reward", currency);
                ltvBean.setNetworkName(networkName);
                ltvBean.setAdUnitId(adUnitId);
                ltvBean.setPlacementId(maxAd.getPlacement());
                ltvBean.setRevenue(revenue);
                ltvBean.setScene(mScenes);
                ltvBean.setEcpm(dkEcpm);
                ltvBean.setDkECpm(dkEcpm);
                mListener.onAdUserLtv(ltvBean, mGroup);
                log("激励广告价值 networkName = " + networkName + "adUnitId  = " + adUnitId + "eCpm = " + eCpm + " revenue = " + revenue + "isBid = ");
            }
        }
    };

    @Override
    public void setRvManagerListener(RvManagerListener manager) {
        this.mListener = manager;
    }

    @Override
    public boolean hasRv() {
        if (maxRewardedAd == null) {
            return false;
        }
        return maxRewardedAd.isReady();
    }

    @Override
    public boolean isOKState() {
        log("设置广告分组 isOKState S ==" + (getLoadState() == 3) + hasRv());
        return getLoadState() == 3 && hasRv();
    }

    @Override
    public double ecpm() {
        return mECpm;
    }

    @Override
    public double getLoadTime() {
        return 0.0;
    }

    /**
     * Resets the cached eCPM, stores the group and names the AppLovin user segment after it, so
     * group 2 becomes "S2".
     */
    @Override
    public void setAdsGroup(@NonNull int group) {
        log("设置广告分组 initCustomMap S ==" + group);
        mECpm = 0;
        mGroup = group;
        //设置用户分组
        AppLovinSdk.getInstance(ToolsUtil.getApplication()).getUserSegment().setName("S" + group);
    }

    /**
     * The scene is stored before the null check, so later callbacks report it even when no ad
     * exists and nothing is shown; the show work is posted to the Activity's UI thread.
     */
    @Override
    public void showRV(Activity activity, String scenes) {
        mScenes = scenes;
        if (maxRewardedAd == null) {
            return;
        }
        activity.runOnUiThread(new ActionRunnable(this,18));
    }

    @Override
    public int group() {
        return mGroup;
    }

    @Override
    public void loadRv(Activity activity) {
        if (TextUtils.isEmpty(mRewardAdId)) {
            log("激励广告id不能为空....");
            return;
        }
        //不在主线程时切到UI线程再加载
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            activity.runOnUiThread(new DispatchRunnable(0,this,activity));
            return;
        }
        mRefAct = new WeakReference<Activity>(activity);
        // Reports the request before the ad is built, using the scene from the last showRV call,
        // which is null before the first.
        mListener.onRewardVideoRequest(mScenes, mGroup);
        maxRewardedAd = MaxRewardedAd.getInstance(mRewardAdId, mRefAct.get());
        maxRewardedAd.setListener(maxRewardedAdListener);
        maxRewardedAd.setRevenueListener(maxAdRevenueListener);
        // A non-empty manifest slot id routes the load through loadAd and its one-time Amazon
        // video bid; without one, MAX loads directly.
        String bidAppId = ToolsUtil.readValueFromManifestToString("AMAZON_VIDEO_REWARDED_SLOT_ID");
        if (!TextUtils.isEmpty(bidAppId)){
            loadAd(maxRewardedAd,bidAppId);
        }else {
            maxRewardedAd.loadAd();
        }
    }

    /**
     * Both outcomes of the Amazon request hand their result to MAX as a local extra parameter, the
     * response on success and the error on failure, and then load, so a failed bid still leads to
     * a load.
     */
    private void loadAd(MaxRewardedAd rewardAd, String bidAppId) {
        if (isFirstLoad){
            isFirstLoad = false;
            DTBAdRequest adLoader = new DTBAdRequest();
            adLoader.setSizes(new DTBAdSize.DTBVideo(320, 480, bidAppId));
            adLoader.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull AdError adError) {
                    rewardAd.setLocalExtraParameter("amazon_ad_error", adError);
                    rewardAd.loadAd();
                }

                @Override
                public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                    rewardAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                    rewardAd.loadAd();
                }
            });
        }else {
            rewardAd.loadAd();
        }
    }

    /**
     * new Handler() binds to the current thread's looper, so the load runs on a later turn of that
     * loop and reads the weakly held Activity only then.
     */
    public void loadRv() {
        log("激励广告延迟加载...");
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadRv(mRefAct.get());
            }
        });
    }

    public static void callShowRvIfReady(RewardImpl impl) {
        impl.showRvIfReady();
    }

    /**
     * Static bridge used by DispatchRunnable selector 0 to reach the private loadRvOnUiThread.
     */
    public static void callLoadRvOnUiThread(RewardImpl impl, Activity activity) {
        impl.loadRvOnUiThread(activity);
    }

    private void loadRvOnUiThread(Activity activity) {
        loadRv(activity);
    }

    /**
     * Shows only when MAX reports the ad ready; otherwise the call does nothing.
     */
    private void showRvIfReady() {
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
        }
    }

    /**
     * Destroys and drops the ad so hasRv is false until the next load, and sets state 1 so
     * isOKState is false.
     */
    @Override
    public void clearRv() {
        if (maxRewardedAd != null) {
            maxRewardedAd.destroy();
            maxRewardedAd = null;
        }
        mECpm = 0;
        setLoadState(1);
    }

    @Override
    public void setIsFlowAd(@NonNull boolean isFlow) {
        mIsFlowAd = isFlow;
    }

    private void log(Object log) {
        Util_Loggers.LogE(log.toString());
    }
}
