/*
 * Exposes one lazily created entry point for the ad SDK and forwards each call to the AdsManager
 * singleton. Most banner, interstitial and rewarded-video calls first check the isInitAds flag.
 * That flag starts false and changes only through setInitAds, so the host must call
 * setInitAds(true) before those calls do anything; while it is false they log an error and return
 * false or 0. Native, splash, init and configuration calls forward without that check. Overloads
 * without a listener pass null for it to AdsManager.
 */
package com.qq.control;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.control.adsmanager.AdImpressionListener;
import com.qq.control.adsmanager.AdsManager;
import com.qq.control.adsmanager.InitAdsResult;
import com.qq.control.banner.BannerAdStateListener;
import com.qq.control.banner.BannerWrapper;
import com.qq.control.banner.INativeBanner;
import com.qq.control.interstitial.InterAdLoadListener;
import com.qq.control.interstitial.InterstitialAdStateListener;
import com.qq.control.natives.NativeLoadListener;
import com.qq.control.natives.NativeStateListener;
import com.qq.control.reward.RewardAdLoadListener;
import com.qq.control.reward.RewardVideoStateListener;
import com.qq.control.splash.SplashStateListener;
import com.qq.tools.Util_Loggers;

import java.util.Map;

public class QQSDKAds {
    /**
     * Created on the first call to instance() and then reused; nothing here resets it.
     */
    private static QQSDKAds QQSDKAdsInstance = null;
    public static final String adsVer = "4";//记录ads版本
    /**
     * Gate for the banner, interstitial and rewarded-video calls; init() does not set it, only
     * setInitAds does.
     */
    private boolean isInitAds = false;

    public static QQSDKAds instance() {
        if (QQSDKAdsInstance == null)
            QQSDKAdsInstance = new QQSDKAds();
        return QQSDKAdsInstance;
    }

    /**
     * Returns false both when the flag is off and when AdsManager reports no rewarded video
     * loaded, so the result alone does not tell the two cases apart.
     */
    public boolean getRvLoadStates() {
        boolean isLoadRv = false;
        if(isInitAds) {
            isLoadRv = AdsManager.instance().getRvLoadStates();
        }
        else {
            Util_Loggers.LogE("getRvLoadStates adsEnable  = false");
        }
        return isLoadRv;
    }

    public void hideBanner() {
        if(isInitAds) {
            AdsManager.instance().hideBanner();
        }
        else {
            Util_Loggers.LogE("hideBanner adsEnable  = false");
        }
    }

    /**
     * Forwards without checking or changing isInitAds; the flag still has to be switched on
     * separately through setInitAds.
     */
    public void init(Activity activity) {
        AdsManager.instance().init(activity);
    }

    public void loadInterstitial(Activity activity) {
        if(isInitAds) {
            AdsManager.instance().loadInterstitial(activity, null);
        }
        else {
            Util_Loggers.LogE("loadInterstitial adsEnable  = false");
        }
    }

    public void loadNative(Activity activity) {
        AdsManager.instance().loadNative(activity);
    }

    public void loadRewardVideo(Activity activity) {
        if(isInitAds) {
            AdsManager.instance().loadRewardVideo(activity, null);
        }
        else {
            Util_Loggers.LogE("loadRewardVideo adsEnable  = false");
        }
    }

    public void loadSplash(Activity activity) {
        AdsManager.instance().loadSplash(activity);
    }

    public void resetInterAds() {
        if(isInitAds) {
            AdsManager.instance().resetInterAds();
        }
        else {
            Util_Loggers.LogE("hideBanner adsEnable  = false");
        }
    }

    /**
     * The listener reaches AdsManager only while the flag is on; one set while it is off is
     * dropped after the log line.
     */
    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener) {
        if(isInitAds) {
            AdsManager.instance().setRewardAdLoadListener(rewardAdLoadListener);
        }
        else {
            Util_Loggers.LogE("loadRewardVideo adsEnable  = false");
        }
    }

    public void showBanner(Activity activity, ViewGroup viewGroup) {
        if(isInitAds) {
            AdsManager.instance().showBanner(activity, viewGroup, null);
        }
        else {
            Util_Loggers.LogE("showBanner adsEnable  = false");
        }
    }

    /**
     * Returns 0 without reaching AdsManager when the flag is off; otherwise it returns whatever
     * AdsManager.showInterstitial returns.
     */
    public int showInterstitial(Activity activity, String placement) {
        int aintAdCall = 0;
        if(isInitAds) {
            aintAdCall = AdsManager.instance().showInterstitial(activity, placement, null);
        }
        else {
            Util_Loggers.LogE("showInterstitial adsEnable  = false");
        }
        return aintAdCall;
    }

    /**
     * Not gated on isInitAds. The four colors must be decimal integer strings: "-16777216" parses
     * to -16777216, while "#000000" or null makes Integer.parseInt throw. The catch swallows that
     * and 0 is returned. Any exception thrown inside AdsManager.showNative is caught and turned
     * into 0 in the same way.
     */
    public int showNative(Activity activity, String placement, String adColor, String btnTextColor, String bodyTextColor, String titleTextColor) {
        int resultAdLoad = 0;
        try {
            int intAdBgColor = Integer.parseInt(adColor);
            int intBtnTextColor = Integer.parseInt(btnTextColor);
            int introBtnTextColor = Integer.parseInt(bodyTextColor);
            int titleBtnTextColor = Integer.parseInt(titleTextColor);
            resultAdLoad = AdsManager.instance().showNative(activity, placement, intAdBgColor, intBtnTextColor, introBtnTextColor, titleBtnTextColor);
        }
        catch (Exception e){
            // unparsable colors: report nothing shown
        }

        return resultAdLoad;
    }

    public int showRewardVideo(Activity activity, String placement) {
        int intResult = 0;
        if(isInitAds){
            intResult = AdsManager.instance().showRewardVideo(activity, placement, null);
        }
        else {
            Util_Loggers.LogE("showRewardVideo adsEnable  = false");
        }
        return intResult;
    }

    /**
     * Forwards without the flag check, so splash calls work before setInitAds(true).
     */
    public int showSplash(Activity activity, String placement, boolean isLoading) {
        return AdsManager.instance().showSplash(activity, placement, isLoading);
    }

    //添加回调
    public void init(Activity activity, InitAdsResult onInitAdsResult) {
        // The callback goes straight to AdsManager and nothing here sets isInitAds from it, so the
        // host still has to call setInitAds.
        AdsManager.instance().init(activity, onInitAdsResult);
    }

    public void loadNative(Activity activity, NativeLoadListener nativeLoadListener) {
        AdsManager.instance().loadNative(activity, nativeLoadListener);
    }

    public void loadSplash(Activity activity, SplashStateListener splashListener) {
        AdsManager.instance().loadSplash(activity, splashListener);
    }

    //splash
    public int showSplash(Activity activity, String placement, ViewGroup adcontainer) {
        return AdsManager.instance().showSplash(activity, placement, adcontainer);
    }

    public void loadInterstitial(Activity activity, InterAdLoadListener interAdLoadListener) {
        if(isInitAds) {
            AdsManager.instance().loadInterstitial(activity, interAdLoadListener);
        }
        else {
            Util_Loggers.LogE("loadInterstitial adsEnable  = false");
        }
    }

    public void loadRewardVideo(Activity activity, RewardAdLoadListener rewardAdLoadListener) {
        if(isInitAds) {
            AdsManager.instance().loadRewardVideo(activity, rewardAdLoadListener);
        }
        else {
            Util_Loggers.LogE("loadRewardVideo adsEnable  = false");
        }
    }

    public void showBanner(Activity activity, ViewGroup viewGroup, BannerAdStateListener bannerAdStateListener) {
        if(isInitAds) {
            AdsManager.instance().showBanner(activity, viewGroup, bannerAdStateListener);
        }
        else {
            Util_Loggers.LogE("showBanner adsEnable  = false");
        }
    }

    /**
     * Same gating as the two-argument form, but passes the caller's listener instead of null.
     */
    public int showInterstitial(Activity activity, String placement, InterstitialAdStateListener interstitialAdStateListener) {
        int intResult = 0;
        if(isInitAds) {
            intResult = AdsManager.instance().showInterstitial(activity, placement, interstitialAdStateListener);
        }
        else {
            Util_Loggers.LogE("showInterstitial adsEnable  = false");
        }
        return intResult;
    }

    public int showRewardVideo(Activity activity, String placement, RewardVideoStateListener rewardVideoStateListener) {
        int intResult = 0;
        if(isInitAds){
            intResult = AdsManager.instance().showRewardVideo(activity, placement, rewardVideoStateListener);
        }
        else {
            Util_Loggers.LogE("showRewardVideo adsEnable  = false");
        }

        return intResult;
    }

    /**
     * Not gated on isInitAds; the int result comes straight from AdsManager.
     */
    public int showNative(Activity activity, NativeStateListener nativeStateListener, String placement, ViewGroup adcontainer) {
        return AdsManager.instance().showNative(activity, nativeStateListener, placement, adcontainer);
    }

    /*
        For Unity
     */
    public void showBanner(Activity activity, boolean isBottom) {
        // Takes a bottom flag instead of a container view, and is still gated on isInitAds.
        if(isInitAds) {
            AdsManager.instance().showBanner(activity, isBottom);
        }
        else {
            Util_Loggers.LogE("unity使用showBanner adsEnable  = false");
        }
    }

    public INativeBanner createBanner(Activity activity, String placement) {
        // Builds a new BannerWrapper on every call, with no isInitAds check and no caching, so
        // each call hands the caller a separate banner object.
        BannerWrapper nativeBanner = new BannerWrapper(activity, placement);
        return nativeBanner;
    }

    public String getInMaxEcpm() {
        return AdsManager.instance().getInMaxEcpm();
    }

    /**
     * Reports only the flag stored by setInitAds.
     */
    public boolean getInitAds() { return isInitAds; }

    public String getRvMaxEcpm() { return AdsManager.instance().getRvMaxEcpm();}

    public void hideNative() {
        AdsManager.instance().hideNative();
    }

    public void setADNAppId(String adId, String adKey, String admobAppId, String admobTestDevice) {
        AdsManager.instance().setADNAppId(adId, adKey, admobAppId, admobTestDevice);
    }

    public void setAdImpressionListener(AdImpressionListener adImpressionListener) {
        AdsManager.instance().setAdImpressionListener(adImpressionListener);
    }

    public void setAdsDefaultLoaded(Map<String, Object> adsValues) {
        AdsManager.instance().setAdsDefaultLoaded(adsValues);
    }

    /**
     * The only writer of isInitAds; passing false turns the gated calls back into logging no-ops
     * that return false or 0.
     */
    public void setInitAds(boolean enable) { this.isInitAds = enable; }


}
