/*
 * Starts the ad SDK and, once it reports success, sets up every ad format. initAds creates the SDK
 * entry object and shares a lifetime-revenue tracker with AdsManager. It then reads the debug and
 * channel settings from the manifest, logs start analytics and calls onInitAdsEvent. That method
 * needs a stored ADS_APP_KEY, registers a success callback and starts the SDK. The callback
 * records elapsed time, initializes the banner, splash (only for the CN config), native,
 * interstitial and reward managers, and notifies the caller and Unity. setADNAppId needs initAds
 * to have created the SDK object first.
 */
package com.qq.control.adsmanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.ads.InitAdsImpl;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.banner.SingleBannerManager;
import com.qq.control.interstitial.IsManager;
import com.qq.control.natives.NativeManager;
import com.qq.control.splash.SplashManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.documentfile.Util_File;
import com.qq.tools.encrypt.Util_LifetimeRevenue;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 广告聚合初始化
 */
public class InitManager {
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.InitAdsImpl";
    private Class implClass = null;
    private IInitAd iInitAd;
    private Util_LifetimeRevenue mUtilLifetimeRevenue;
    public boolean mDebug;//广告初始化是否是Debug模式
    private boolean mIsInitAds;//判断广告是否初始化

    public AdImpressionListener mAdImpressionListener;

    /**
     * 获取实例 提供外部调用的方法
     *
     * @return InitManager 单例
     */
    public static InitManager getInstance() {
        // The holder class is loaded only on the first call, so the JVM creates the single
        // instance lazily and thread-safely.
        return OmHolder.INSTANCE;
    }

    /**
     * 静态内部类实现单例模式
     */
    public static final class OmHolder {
        private static final InitManager INSTANCE = new InitManager();

        private OmHolder() {
        }
    }


    /**
     * Kept after the call, so a later initAds(Activity) without a callback still reports to the
     * last one given.
     */
    private InitAdsResult mInitAdsResult;


    public void initAds(Activity mActivity, InitAdsResult initAdsResult) {
        mInitAdsResult = initAdsResult;
        initAds(mActivity);
    }

    public void initAds(Activity mActivity) {


        try {
            implClass = InitAdsImpl.class;
            // Class.newInstance needs a public no-argument constructor; if it fails, nothing below
            // runs and iInitAd keeps its earlier value, so no init events are sent.
            iInitAd = (IInitAd) implClass.newInstance();

        } catch (Exception e) {
            Util_Loggers.LogE(" InitAdsImpl反射异常 Exception = " + e.toString());
            return;
        }


        mUtilLifetimeRevenue = new Util_LifetimeRevenue();
        AdsManager.instance().setmLifetimeRevenueUtil(mUtilLifetimeRevenue);

        mDebug = Util_File.readValueFromManifestForBool(mActivity, "DEBUG_MODEL");
        String currentChannel = Util_File.readValueFromManifestToString(mActivity, "CHANNEL_NAME");
        // Start stamp read by initSuccess; it is reset on every initAds call.
        starInitAdsTime = System.currentTimeMillis();
        QQSDKAnalytics.instance().logTaskEvent("INIT_ADS", "");

        Util_Loggers.LogE("当前模式=" + (mDebug ? "测试模式" : "发布模式"));
        JSONArray signThinkingArgs = new JSONArray();
        JSONObject item = new JSONObject();
        try {
            item.put("channel", currentChannel);
        } catch (Exception ignored) {
        }
        // If putting the channel fails, the item is sent empty rather than stopping init.
        signThinkingArgs.put(item);
        QQSDKAnalytics.instance().setUserProperty(item, false);
        QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adstart", true, signThinkingArgs.toString());

        onInitAdsEvent(mActivity);
    }


    /**
     * 初始化开始时间，用于计算初始化耗时
     */
    private double starInitAdsTime;

    // 广告聚合平台初始化核心方法
    private void onInitAdsEvent(final Activity activity) {
        String ADS_APP_KEY = Util_CommPrefers.getStringByKey("ADS_APP_KEY");
        Util_Loggers.LogE("广告聚合/平台初始化开始");
        // With no app key the method returns before any result callback, so neither mInitAdsResult
        // nor Unity hears INIT_FAIL.
        if (TextUtils.isEmpty(ADS_APP_KEY)) {
            Util_Loggers.LogE("app key 不能为空");
            return;
        }
        try {

            iInitAd.setInitResult(new InitResult() {
                @Override
                public void initSuccess() {
                    // Elapsed milliseconds, sent below in seconds: a 2500 ms init gives a duration
                    // of 2.5.
                    double takeTime = System.currentTimeMillis() - starInitAdsTime;
                    JSONArray signThinkingArgs = new JSONArray();
                    JSONObject item = new JSONObject();
                    try {
                        item.put("duration", takeTime / 1000.0);
                        signThinkingArgs.put(item);
                    } catch (JSONException ignored) {
                    }
                    QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adresult", true, signThinkingArgs.toString());
                    QQSDKAnalytics.instance().logTaskEvent("INIT_SUCCEED", signThinkingArgs.toString());
                    // Banner init builds the BannerWrapper that SingleBannerManager hands out
                    // later; every manager is initialized before any auto-load below starts.
                    SingleBannerManager.getInstance().init(activity);
                    //初始化开屏广告
                    if (ConfigurationList.getJsonRootBean().isCn()) {
                        SplashManager.getInstance().init();
                    }
                    //初始化原生广告
                    NativeManager.getInstance().init();
                    //初始化插屏广告
                    IsManager.getInstance().init();

                    AdsManager.instance().LoadOnAdModel().init();

                    if (AdsManager.instance().LoadOnAdModel().ismAdAutoLoaded()) {
                        AdsManager.instance().LoadOnAdModel().loadReward(activity, null);
                    }
                    if (IsManager.getInstance().ismAdAutoLoaded()) {
                        IsManager.getInstance().loadInterstitial(activity);
                    }

                    if (mInitAdsResult != null) {
                        mInitAdsResult.initAdResult(true);
                    }

                    mIsInitAds = true;
                    // Unity gets INIT_SUCCEED on the main looper one second after the Java-side
                    // callback and the managers are done.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INIT_SUCCEED");
                        }
                    }, 1000);
                }
            });
            iInitAd.initAds(activity, ADS_APP_KEY);
        } catch (Exception initException) {
            if (mInitAdsResult != null) {
                mInitAdsResult.initAdResult(false);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INIT_FAIL");

        }

    }


    public void setADNAppId(String firstAppId, String secondAppId, String thirdAppId, String fourthAppId) {
        // Must follow initAds, which creates iInitAd; the call is forwarded straight to it.
        iInitAd.setADNAppId(firstAppId, secondAppId, thirdAppId, fourthAppId);
    }

}
