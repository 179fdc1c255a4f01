/*
 * Wraps one MAX interstitial ad unit behind the IInAd interface. loadIs builds a MaxInterstitialAd
 * on the UI thread and starts loading it, first attaching an Amazon DTB video bid when a manifest
 * slot id is set. showIs later shows the ad once it is ready. The two anonymous listeners turn SDK
 * callbacks into LtvBean records and forward them to the IsManagerListener, tagged with the scene
 * last passed to showIs. With auto-load on, a close or a failed display calls loadInter, which
 * rebuilds the ad using the activity kept weakly by the last loadIs.
 */
package com.qq.ads.interstitialad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.qq.ads.InitAdsImpl;
import com.qq.control.interstitial.IInAd;
import com.qq.control.interstitial.IsManagerListener;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;

public class InterImpl implements IInAd {
    private IsManagerListener mListener;
    private String mInterstitialId;
    /**
     * Defaults to true, so the ad reloads after a close or a failed display unless init passes
     * false.
     */
    private boolean mIsAutoLoaded = true;
    private MaxInterstitialAd intersAd;
    private WeakReference<Activity> mRefAct;
    /**
     * Static, so it is shared by every instance: only the first load made through loadAd across
     * all instances sends the DTB bid request, and later loads go straight to MAX.
     */
    private static boolean isFirstLoad = true;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Scene from the most recent showIs, attached to every event. Events from a load before any
     * show carry null, and events from a reload carry the scene of the previous show.
     */
    private String mScenes;

    private MaxAdListener maxAdListener = new MaxAdListener() {

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            // 数据上报
            LtvBean ltvBean = new LtvBean("max", "inter", "USD");
            // Latency is divided as whole numbers, so 2750 ms is reported as 2 seconds.
            ltvBean.setAdDuration(maxAd.getRequestLatencyMillis() / 1000);
            HashMap<String, Object> otherArgs = new HashMap<>();
            otherArgs.put("network_code", maxError.getMediatedNetworkErrorCode());
            otherArgs.put("network_msg", maxError.getMediatedNetworkErrorMessage());
            ltvBean.setNetworkName(maxAd.getNetworkName());
            ltvBean.setAdUnitId(maxAd.getNetworkPlacement());
            // eCPM is revenue per thousand impressions, so a revenue of 0.0025 gives 2.5.
            ltvBean.setEcpm(maxAd.getRevenue() * 1000);
            ltvBean.setOtherArgs(otherArgs);
            mListener.onInterstitialPlayFailed(ltvBean, maxError.getCode(), maxError.getMessage(),
                    maxAd.getAdUnitId(), mScenes);
            // As after a close, a replacement ad is requested when auto-load is on.
            if (mIsAutoLoaded) {
                loadInter();
            }
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            log("插屏广告onAdDisplayed" + maxAd.toString());
            LtvBean ltvBean = new LtvBean("max", "inter", "USD");
            ltvBean.setNetworkName(maxAd.getNetworkName());
            ltvBean.setAdUnitId(maxAd.getNetworkPlacement());
            ltvBean.setPlacementId(maxAd.getPlacement());
            ltvBean.setEcpm(maxAd.getRevenue() * 1000);
            mListener.onInterstitialShow(ltvBean, mScenes);
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            mListener.onInterstitialClose(mScenes);
            // Reloading here lets the next showIs find a ready ad without the caller calling
            // loadIs again.
            if (mIsAutoLoaded) {
                loadInter();
            }
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, MaxError maxError) {
            // A load failure has no MaxAd, so only latency and the mediated network's error
            // details are reported, and the unit id comes from the callback argument.
            LtvBean ltvBean = new LtvBean("max", "inter", "USD");
            ltvBean.setAdDuration(maxError.getRequestLatencyMillis() / 1000);
            HashMap<String, Object> otherArgs = new HashMap<>();
            otherArgs.put("network_code", maxError.getMediatedNetworkErrorCode());
            otherArgs.put("network_msg", maxError.getMediatedNetworkErrorMessage());
            ltvBean.setOtherArgs(otherArgs);
            mListener.onInterstitialLoadedFailed(ltvBean, maxError.getCode(), maxError.getMessage(),
                    adUnitId, mScenes);
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            LtvBean ltvBean = new LtvBean("max", "inter", "USD");
            ltvBean.setAdDuration(maxAd.getRequestLatencyMillis() / 1000);
            ltvBean.setNetworkName(maxAd.getNetworkName());
            ltvBean.setAdUnitId(maxAd.getNetworkPlacement());
            ltvBean.setPlacementId(maxAd.getPlacement());
            ltvBean.setEcpm(maxAd.getRevenue() * 1000);
            mListener.onInterstitialLoaded(ltvBean, mScenes);
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            mListener.onInterstitialClick(mScenes);
        }
    };

    /**
     * Reports paid revenue three ways. It goes to the app-wide revenue listener from InitAdsImpl
     * if one is registered, then to the manager as an LtvBean, then to the log.
     */
    private MaxAdRevenueListener maxAdRevenueListener = new MaxAdRevenueListener() {
        @Override
        public void onAdRevenuePaid(MaxAd maxAd) {
            // Revenue events without a network name are dropped before any reporting.
            if (maxAd == null || maxAd.getNetworkName() == null) {
                return;
            }
            // 插屏广告上报
            InitAdsImpl.AdRevenueListener adRevenueListener = InitAdsImpl.instance().getAdRevenueListener();
            if (adRevenueListener != null)
                adRevenueListener.onAdRevenue(maxAd);

            double doubleValue = maxAd.getRevenue();
            String networkName = maxAd.getNetworkName();
            String adUnitId = maxAd.getNetworkPlacement();
            // The eCPM is formatted through Util_Time and parsed back, so the value reported to
            // the manager has the same precision as the logged string.
            String eCpm = Util_Time.getDecimalFormat(maxAd.getRevenue() * 1000);
            double eCpm1 = Double.parseDouble(eCpm);
            double eCpm_double = BigDecimal.valueOf(eCpm1).doubleValue();

            LtvBean ltvBean = new LtvBean("max", "inter", "USD");
            ltvBean.setNetworkName(networkName);
            ltvBean.setAdUnitId(adUnitId);
            ltvBean.setPlacementId(maxAd.getPlacement());
            ltvBean.setRevenue(doubleValue);
            ltvBean.setScene(mScenes);
            ltvBean.setEcpm(eCpm_double);
            // The same formatted eCPM fills both the ecpm and DkECpm fields.
            ltvBean.setDkECpm(eCpm_double);

            mListener.onAdUserLtv(ltvBean);

            StringBuilder sbLog = new StringBuilder();
            sbLog.append("插屏广告价值 ");
            sbLog.append("networkName = ").append(networkName);
            sbLog.append("adUnitId  = ").append(adUnitId);
            sbLog.append("eCpm = ").append(eCpm).append(" revenue = ").append(doubleValue);
            Util_Loggers.LogE(sbLog.toString());
        }
    };

    @Override
    public void init(@NonNull String interstitialId, @Nullable boolean isAutoLoaded) {
        // init only stores settings; nothing loads until loadIs is called.
        mInterstitialId = interstitialId;
        mIsAutoLoaded = isAutoLoaded;
    }

    public void loadInter() {
        log("插屏广告延迟加载...");
        // The Handler uses the calling thread's looper, so the reload runs after the current SDK
        // callback returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // loadIs always creates a new MaxInterstitialAd, so the old one is destroyed first
                // to release it.
                if (intersAd != null) {
                    intersAd.destroy();
                    intersAd = null;
                }
                Activity activity = mRefAct.get();
                // If the activity from the last loadIs has been collected, the reload is abandoned
                // silently.
                if (activity == null) {
                    return;
                }
                loadIs(activity);
            }
        });
    }

    @Override
    public void loadIs(Activity mActivity) {
        // A null or empty id logs and returns before any request event is sent.
        if (TextUtils.isEmpty(mInterstitialId)) {
            log("插屏广告id不能为空....");
            return;
        }
        // The ad is built only on the main thread. A call from any other thread is re-posted with
        // runOnUiThread and then repeats this check on the UI thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mActivity.runOnUiThread(() -> runLoadIsLambda(this, mActivity));
            return;
        }
        // The activity is held weakly so the reload path does not keep it alive.
        mRefAct = new WeakReference<>(mActivity);
        // The request event fires on every load attempt, including auto-reloads.
        mListener.onInterstitialRequest(mScenes);
        intersAd = new MaxInterstitialAd(mInterstitialId, mRefAct.get());
        intersAd.setListener(maxAdListener);
        intersAd.setRevenueListener(maxAdRevenueListener);

        // When this manifest value is present, loading goes through loadAd so a DTB bid can be
        // attached. Otherwise MAX loads directly.
        String slotId = ToolsUtil.readValueFromManifestToString("AMAZON_VIDEO_INTER_SLOT_ID");
        if (!TextUtils.isEmpty(slotId)) {
            loadAd(intersAd, slotId);
        } else {
            intersAd.loadAd();
        }
    }

    private void loadAd(MaxInterstitialAd intersAd, String slotId) {
        if (isFirstLoad) {
            isFirstLoad = false;

            // The MAX load waits for the DTB callback. On success the bid response is attached,
            // and on failure the error is attached under a different key. Either way MAX then
            // loads.
            DTBAdRequest dtbAdRequest = new DTBAdRequest();
            dtbAdRequest.setSizes(new DTBAdSize.DTBVideo(320, 480, slotId));
            dtbAdRequest.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(@NonNull AdError adError) {
                    intersAd.setLocalExtraParameter("amazon_ad_error", adError);
                    intersAd.loadAd();
                }

                @Override
                public void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {
                    intersAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
                    intersAd.loadAd();
                }
            });
        } else {
            intersAd.loadAd();
        }
    }

    @Override
    public boolean hasIs() {
        // Returns false before the first loadIs and after destroy; otherwise MAX decides
        // readiness.
        if (intersAd == null) {
            return false;
        }
        return intersAd.isReady();
    }

    @Override
    public void showIs(Activity activity, String scenes) {
        // The scene is stored even when no ad exists, so it still tags later events.
        mScenes = scenes;
        if (intersAd == null) {
            return;
        }
        // The show runs on the UI thread and checks readiness there. If the ad is not ready at
        // that moment, nothing is shown and no event fires.
        activity.runOnUiThread(() -> runShowIsLambda(this));
    }

    @Override
    public void setIsManagerListener(@Nullable IsManagerListener isManagerListener) {
        mListener = isManagerListener;
    }

    @Override
    public void destroy() {
        // The listener and the weak activity reference are kept, so a later loadIs can rebuild the
        // ad.
        if (intersAd != null) {
            intersAd.destroy();
            intersAd = null;
        }
    }

    private void log(String content) {
        Util_Loggers.LogE(content);
    }

    private void _lambda$showIs$1() {
        if (hasIs()) {
            intersAd.showAd();
        }
    }

    /**
     * Static entry points called by the lambdas in showIs and loadIs. Because they are public,
     * outside code can also trigger a ready-checked show or a load through them.
     */
    public static void runShowIsLambda(InterImpl interImpl) {
        interImpl._lambda$showIs$1();
    }

    public static void runLoadIsLambda(InterImpl interImpl, Activity activity) {
        interImpl._lambda$loadIs$0(activity);
    }

    private void _lambda$loadIs$0(Activity activity) {
        loadIs(activity);
    }
}
