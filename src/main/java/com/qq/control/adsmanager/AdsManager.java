/*
 * Implements IAd by forwarding each ad call to a per-format manager singleton: InitManager,
 * IsManager, SplashManager, NativeManager, SingleBannerManager, or a rewarded manager chosen per
 * call. A non-null listener is registered on the manager before the load or show it belongs to, so
 * later callbacks reach it. Rewarded calls go through LoadOnAdModel, which rereads the ad config
 * and remote overrides on every call. Impression LTV data flows from ThinkingTaskEvent into an
 * analytics task event, the listener and Unity callback, and an attribution revenue event, while
 * baseReport gates other ad events by a remote rollout threshold.
 */
package com.qq.control.adsmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.control.ABTest;
import com.qq.control.Interface.IAd;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKAttribution;
import com.qq.control.QQSDKInit;
import com.qq.control.banner.BannerAdStateListener;
import com.qq.control.banner.BannerWrapper;
import com.qq.control.banner.INativeBanner;
import com.qq.control.banner.SingleBannerManager;
import com.qq.control.interstitial.InterAdLoadListener;
import com.qq.control.interstitial.InterstitialAdStateListener;
import com.qq.control.interstitial.IsManager;
import com.qq.control.natives.NativeLoadListener;
import com.qq.control.natives.NativeManager;
import com.qq.control.natives.NativeStateListener;
import com.qq.control.reward.IRvCommon;
import com.qq.control.reward.RewardAdLoadListener;
import com.qq.control.reward.RewardVideoStateListener;
import com.qq.control.reward.SingleRvManager;
import com.qq.control.reward.WaterfallsFlowRvManager;
import com.qq.control.splash.SplashManager;
import com.qq.control.splash.SplashStateListener;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.encrypt.Util_GrayRule;
import com.qq.tools.encrypt.Util_LifetimeRevenue;
import com.qq.tools.obtainconfig.configBean.Ads;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdsManager implements IAd {

    private static AdsManager instance;

    /**
     * Lazily creates the shared instance on the first call and returns the same one afterwards.
     */
    public static AdsManager instance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    @Override
    public void setADNAppId(String adMobId, String maxSdkKey, String UMAppId, String UMKey) {
        InitManager.getInstance().setADNAppId(adMobId, maxSdkKey, UMAppId, UMKey);
    }

    @Override
    public void setAdsDefaultLoaded(@NonNull Map<String, Object> extraParams) {
        // Both keys are optional and an absent key leaves that manager's setting unchanged; a
        // present key must map to a non-null Boolean, since the cast unboxes it. The rewarded flag
        // goes to SingleRvManager only, whichever manager LoadOnAdModel picks.
        if (extraParams.containsKey("isRvAutoLoaded")) {
            boolean isRvAutoLoaded = (boolean) extraParams.get("isRvAutoLoaded");
            SingleRvManager.getInstance().setAdAutoLoaded(isRvAutoLoaded);
        }
        if (extraParams.containsKey("isInAutoLoaded")) {
            boolean isInAutoLoaded = (boolean) extraParams.get("isInAutoLoaded");
            IsManager.getInstance().setAdAutoLoaded(isInAutoLoaded);
        }
    }

    @Override
    public void init(@NonNull Activity activity) {
        InitManager.getInstance().initAds(activity);
    }

    @Override
    public void init(@NonNull Activity activity, InitAdsResult result) {
        InitManager.getInstance().initAds(activity, result);
    }

    @Override
    public int showInterstitial(@NonNull Activity activity, @NonNull String slotId, @Nullable InterstitialAdStateListener impressListen) {
        // The listener is replaced only when non-null, so passing null keeps whatever listener an
        // earlier call registered on IsManager.
        if (impressListen != null) {
            IsManager.getInstance().setInterstitialAdStateListener(impressListen);
        }
        // Returns IsManager's int result unchanged.
        return IsManager.getInstance().showInterstitial(activity, slotId);
    }

    @Override
    public void loadInterstitial(@NonNull Activity activity, @Nullable InterAdLoadListener listener) {
        if (listener != null) {
            IsManager.getInstance().setInterAdLoadListener(listener);
        }
        IsManager.getInstance().loadInterstitial(activity);
    }

    @Override
    public void loadSplash(@NonNull Activity activity) {
        SplashManager.getInstance().loadSplash(activity);
    }

    @Override
    public void loadSplash(@NonNull Activity activity, @Nullable SplashStateListener listener) {
        if (listener != null) {
            SplashManager.getInstance().setSplashStateListener(listener);
        }
        SplashManager.getInstance().loadSplash(activity);
    }

    @Override
    public int showSplash(@NonNull Activity activity, @NonNull String slotId, @NonNull ViewGroup vg) {
        return SplashManager.getInstance().showSplash(activity, slotId, vg);

    }

    @Override
    public int showSplash(@NonNull Activity activity, @NonNull String slotId, @NonNull boolean isPause) {
        // The boolean form routes to showSplashForUnity, which takes no container view, unlike the
        // ViewGroup form above.
        return SplashManager.getInstance().showSplashForUnity(activity, slotId, isPause);
    }

    @Override
    public void loadNative(@NonNull Activity activity) {
        NativeManager.getInstance().loadNative(activity);
    }

    @Override
    public void loadNative(@NonNull Activity activity, @Nullable NativeLoadListener listener) {
        if (listener != null) {
            NativeManager.getInstance().setNativeLoadListener(listener);
        }
        NativeManager.getInstance().loadNative(activity);
    }

    @Override
    public int showNative(@NonNull Activity activity, @Nullable NativeStateListener listener, @NonNull String slotId, @NonNull ViewGroup vg) {
        // Same null rule as the other listeners: null keeps the previously registered native state
        // listener.
        if (listener != null) {
            NativeManager.getInstance().setNativeStateListener(listener);
        }
        // Zeros for position and size are passed alongside the container vg; the coordinate
        // overload below uses showNativeForUnity instead.
        return NativeManager.getInstance().showNative(activity, slotId, vg, 0, 0, 0, 0);
    }

    @Override
    public int showNative(@NonNull Activity activity, @NonNull String slotId, int xpos, int ypos, int ww, int hh) {
        return NativeManager.getInstance().showNativeForUnity(activity, slotId, xpos, ypos, ww, hh);
    }

    @Override
    public void hideNative() {
        NativeManager.getInstance().hideNative();
    }

    @Override
    public void showBanner(@NonNull Activity activity, @NonNull ViewGroup vg, @Nullable BannerAdStateListener listener) {
        // Banner calls do nothing until SingleBannerManager holds a wrapper; when it does, the
        // wrapper's request count is reset to 0 before each show.
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            SingleBannerManager.getInstance().getBannerWrapper().setmCurrentRequestCount(0);
            if (listener != null) {
                SingleBannerManager.getInstance().getBannerWrapper().showBanner(vg, listener);
            } else {
                SingleBannerManager.getInstance().getBannerWrapper().showBanner(vg);
            }
        }
    }

    @Override
    public void showBanner(@NonNull Activity activity, @NonNull boolean isPause) {
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            SingleBannerManager.getInstance().getBannerWrapper().setmCurrentRequestCount(0);
            SingleBannerManager.getInstance().getBannerWrapper().showBanner(isPause);
        }
    }

    @Override
    public void hideBanner() {
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            SingleBannerManager.getInstance().getBannerWrapper().hideBanner();
        }
    }

    @Override
    public INativeBanner createBanner(Activity activity, String slotId) {
        // Returns a new BannerWrapper on every call rather than a shared manager, so each caller
        // owns its own banner.
        return new BannerWrapper(activity, slotId);
    }

    @Override
    public int showRewardVideo(@NonNull Activity activity, @NonNull String slotId, @Nullable RewardVideoStateListener impressListen) {
        // The manager is resolved again on each call, so a remote config change between load and
        // show can send them to different managers.
        return LoadOnAdModel().showRv(activity, slotId, impressListen);
    }

    @Override
    public void loadRewardVideo(@NonNull Activity activity, @Nullable RewardAdLoadListener listener) {
        LoadOnAdModel().loadReward(activity, listener);
    }

    @Override
    public boolean getRvLoadStates() {
        // Reads SingleRvManager directly, whichever manager LoadOnAdModel would select.
        return SingleRvManager.getInstance().ismRvLoadStates();
    }

    @Override
    public String getRvMaxEcpm() {
        return String.valueOf(LoadOnAdModel().getAdRvMaxECpm());
    }

    @Override
    public String getInMaxEcpm() {
        return String.valueOf(IsManager.getInstance().getAdInMaxECpm());
    }

    @Override
    public void resetInterAds() {
        IsManager.getInstance().resetInterAds();
    }

    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener listener) {
        LoadOnAdModel().setRewardAdLoadListener(listener);
    }


    /**
     * 广告收益归因回传
     */
    private void logAppFlyerRevenue(double productPrice) {
        // Reports ad revenue as an "ad_revenue" event, with the amount under af_revenue and the
        // currency fixed to "USD".
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("af_revenue", productPrice);
        eventParams.put("af_currency", "USD");
        QQSDKAttribution.instance().logAppFlyerEvent("ad_revenue", eventParams);
    }


    /**
     * Chooses the rewarded video manager from the config's ad load type, overridden by remote
     * sdk_adloadtype when that value is non-empty, not "noinit" and parses as an int; a
     * non-numeric value is logged and the config type kept. The setters below change the shared
     * WaterfallsFlowRvManager, so a setting made on one call stays in place for later calls.
     */
    public IRvCommon LoadOnAdModel() {
        Ads adsBean = ConfigurationList.getJsonRootBean().getAds();
        //默认使用全局配置的广告加载类型
        int mAdLoadType = adsBean.getAdLoadType();
        //远程配置AD开关 默认是使用全局配置
        String sdkReAdModel = QQSDKInit.instance().getRemoteValue("sdk_adloadtype");
        Util_Loggers.LogE("sdk_adloadtype...reAdModel===" + sdkReAdModel);
        if (!TextUtils.isEmpty(sdkReAdModel) && !sdkReAdModel.equals("noinit")) {
            try {
                int reAdModel = Integer.parseInt(sdkReAdModel);
                mAdLoadType = reAdModel;
            } catch (Exception e) {
                Util_Loggers.LogE("sdk_adloadtype...转换异常");
            }
        }

        //远程配置是否参与混投 默认开启
        String sdkReMixInter = QQSDKInit.instance().getRemoteValue("sdk_isMixInter");
        Util_Loggers.LogE("SDK_ISMIXINTER...mIsMixInter===" + sdkReMixInter);
        // Mix-inter defaults to true; Boolean.valueOf makes any remote string other than a
        // case-insensitive "true" false, so "1" gives false.
        boolean mIsMixInter = true;
        if (!TextUtils.isEmpty(sdkReMixInter) && !sdkReMixInter.equals("noinit")) {
            boolean reMixInter = Boolean.valueOf(sdkReMixInter);
            mIsMixInter = reMixInter;
        }

        /**
         *   当前广告加载类型
         *   1 瀑布流
         *   2 ABtest 其中一组是循环，如果实验为循环组，则放入循环中
         *   3 ABtest 实验组使用瀑布流，其余为单次请求
         */
        switch (mAdLoadType) {
            case 1:
                WaterfallsFlowRvManager wfManager = WaterfallsFlowRvManager.getInstance();
                wfManager.setmIsMixInter(mIsMixInter);
                return wfManager;
            case 2:
                String loopAbName = adsBean.getAbName();
                // Type 2: group b of the AB test named in config gets the waterfall manager with
                // looping turned on and its mix-inter flag left as it was; other groups get the
                // waterfall manager with the remote mix-inter flag.
                if (ABTest.instance().getAB(loopAbName) == CommonConstants.ABNums.b) {
                    WaterfallsFlowRvManager aWF = WaterfallsFlowRvManager.getInstance();
                    aWF.setIsRvLoop(true);
                    return aWF;
                } else {
                    WaterfallsFlowRvManager bWF = WaterfallsFlowRvManager.getInstance();
                    bWF.setmIsMixInter(mIsMixInter);
                    return bWF;
                }
            case 3:
                String mixAbName = adsBean.getAbName();
                // Type 3: group b gets the waterfall manager with mix-inter applied; other groups
                // get the single-request SingleRvManager.
                if (ABTest.instance().getAB(mixAbName) == CommonConstants.ABNums.b) {
                    WaterfallsFlowRvManager cWF = WaterfallsFlowRvManager.getInstance();
                    cWF.setmIsMixInter(mIsMixInter);
                    return cWF;
                } else {
                    return SingleRvManager.getInstance();
                }
            default:
                // Any type other than 1, 2 or 3 uses SingleRvManager.
                return SingleRvManager.getInstance();
        }
    }

    /**
     * 当前工具类返回的广告LTV方法
     */
    public AdImpressionListener mAdImpressionListener;

    @Override
    public void setAdImpressionListener(AdImpressionListener adImpressionListener) {
        // A single slot read by sendUnityAdImpressionData; a later call replaces the earlier
        // listener.
        mAdImpressionListener = adImpressionListener;
    }


    public final static double exchangeRate = 6.5;
    public Util_LifetimeRevenue mUtilLifetimeRevenue;

    public void setmLifetimeRevenueUtil(Util_LifetimeRevenue util) {
        mUtilLifetimeRevenue = util;

    }

    /**
     * 上报广告展示的LTV数据
     */
    public void ThinkingTaskEvent(LtvBean bean) {
        // Builds a one-element JSON array of the impression fields and sends it as the
        // "imuserdata" task event. scenes and tech are added only when non-empty, and is_bid with
        // token only for "reward" ads that have a non-empty token.
        JSONArray mArray = new JSONArray();
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("ad_network_name", bean.getNetworkName());
            mObject.put("instance_id", bean.getAdUnitId());
            mObject.put("instance_name", "");
            mObject.put("load_id", bean.getLoadId());
            mObject.put("ad_type", bean.getAdType());
            mObject.put("placement_id", bean.getPlacementId());
            mObject.put("revenue", bean.getRevenue());
            if (!TextUtils.isEmpty(bean.getScene())) {
                mObject.put("scenes", bean.getScene());
            }
            // A null ad type throws here; the catch below logs it and the impression callback,
            // task event and revenue report are skipped.
            if (bean.getAdType().equals("reward")) {
                if (!TextUtils.isEmpty(bean.getToken())) {
                    mObject.put("is_bid", bean.getIsBid());
                    mObject.put("token", bean.getToken());
                }
            }
            mObject.put("ecpm", bean.getEcpm());
            if (!TextUtils.isEmpty(bean.getTech())) {
                mObject.put("tech", bean.getTech());
            }
            mObject.put("dk_currency", bean.getCurrency());
            mObject.put("dk_ecpm", bean.getDkECpm());

            mArray.put(mObject);
            //实时发送广告数据给Unity
            sendUnityAdImpressionData(bean.getAdType(),
                    bean.getNetworkName(), bean.getAdUnitId(), String.valueOf(bean.getDkECpm()), bean.getScene());

            // The array string is the extraParams; the attribution revenue event follows with the
            // same revenue value.
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "imuserdata", true, mArray.toString());

            //激活点
            logAppFlyerRevenue(bean.getRevenue());

            Util_Loggers.LogE(" ThinkingTaskEvent LTV  ad  data = " + mArray.toString());
        } catch (Exception e) {
            // Failures are only logged and nothing is retried.
            Util_Loggers.LogE(" ThinkingTaskEvent Exception = " + e.getMessage());
        }
    }

    /**
     * 实时发送广播给Unity
     */
    public void sendUnityAdImpressionData(String adtype, String networkName, String instanceID, String ecpm, String scenes) {
        // Builds a flat JSON object of ad type, network name, instance id, eCPM and optional
        // scenes, then delivers the same string to the listener, when set, and to
        // AdsCallbackCenter's ImpressionCallback.
        JSONObject mUnityObject = new JSONObject();
        try {
            mUnityObject.put("adtype", adtype);
            mUnityObject.put("networkName", networkName);
            mUnityObject.put("instanceID", instanceID);
            mUnityObject.put("ecpm", ecpm);
            if (!TextUtils.isEmpty(scenes)) {
                mUnityObject.put("scenes", scenes);
            }
            // The listener is optional; the callback-center message is sent either way.
            if (mAdImpressionListener != null) {
                mAdImpressionListener.onAdLtvData(mUnityObject.toString());
            }
            //Unity回调ImpressionCallback
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.ImpressionCallback.toString(), mUnityObject.toString());
            Util_Loggers.LogE(" sendUnityAdImpressionData  ad  data = " + mUnityObject.toString());
        } catch (Exception e) {
            Util_Loggers.LogE(" sendUnityAdImpressionData Exception = " + e.getMessage());
        }
    }

    /**
     * 整个功能 baseReport 埋点
     */
    public void baseReport(String type, String eventName, boolean inApp, String scene) {
        //远程配置埋点开关 默认是使用全局配置
        String sdkReReport = QQSDKInit.instance().getRemoteValue("sdk_ads_report");
        Util_Loggers.LogE("SDK_ADS_REPORT...getVaule===" + sdkReReport);
        boolean isEvent = true;

        // Rollout gate: the distinct id's end number from Util_GrayRule is compared with a
        // threshold, 100 by default or remote sdk_ads_report when set, and the event is sent only
        // when the end number is below it. For example, threshold 30 with end number 42 suppresses
        // the event, while end number 7 sends it.
        int mendNum = Util_GrayRule.getEndNumber(ToolsUtil.getDistinctid());
        int shundonum = 100;
        try {
            // An empty or "noinit" remote value keeps the threshold at 100; a non-numeric one
            // makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(sdkReReport) && !sdkReReport.equals("noinit")) {
                shundonum = Integer.valueOf(sdkReReport);
            }
            if (mendNum >= shundonum) {
                isEvent = false;
            } else {
                isEvent = true;
            }
        } catch (Exception e) {
            //配置解析失败时照常上报
            Util_Loggers.LogE("getVaule转int异常" + e.toString());
            isEvent = true;
        }

        if (isEvent) {
            // Any type other than "task", "click" or "show" sends nothing; inApp is used only by
            // task events, and scene becomes the extraParams.
            switch (type) {
                case "task":
                    QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", eventName, inApp, scene);
                    break;
                case "click":
                    QQSDKAnalytics.instance().logClickEventWithPage("ad", "content", eventName, scene);
                    break;
                case "show":
                    QQSDKAnalytics.instance().logShowEventWithPage("ad", "content", eventName, scene);
                    break;
            }
        }
    }


}
