package com.qq.control.Interface;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.control.adsmanager.AdImpressionListener;
import com.qq.control.adsmanager.InitAdsResult;
import com.qq.control.banner.BannerAdStateListener;
import com.qq.control.banner.INativeBanner;
import com.qq.control.interstitial.InterAdLoadListener;
import com.qq.control.interstitial.InterstitialAdStateListener;
import com.qq.control.natives.NativeLoadListener;
import com.qq.control.natives.NativeStateListener;
import com.qq.control.reward.RewardAdLoadListener;
import com.qq.control.reward.RewardVideoStateListener;
import com.qq.control.splash.SplashStateListener;

import java.util.Map;

/**
 * Ad entry points for each format; AdsManager implements this by handing each call to a per-format
 * manager.
 */
public interface IAd {

    /**
     * Set initialization parameters
     *
     * @param adMobId   Admob's AppId
     * @param maxSdkKey Applovin sdkKey
     */
    void setADNAppId(String adMobId, String maxSdkKey, String UMAppId, String UMKey);

    /**
     * Refresh the default Setting
     */
    void setAdsDefaultLoaded(@NonNull Map<String, Object> extraParams);

    /**
     * Initializing the Advertising SDK
     */
    void init(@NonNull Activity activity);

    /**
     * Initializing the Advertising SDK
     */
    void init(@NonNull Activity activity, InitAdsResult result);

    /**
     * Displays interstitial ads
     */
    int showInterstitial(@NonNull Activity activity, @NonNull String slotId, @Nullable InterstitialAdStateListener impressListen);

    /**
     * Load up ad
     */
    void loadInterstitial(@NonNull Activity activity, @Nullable InterAdLoadListener listener);

    /**
     * Load the opening Ads
     */
    void loadSplash(@NonNull Activity activity);

    /**
     * Load the opening Ads
     */
    void loadSplash(@NonNull Activity activity, @Nullable SplashStateListener listener);

    /**
     * Displays the opening ad
     */
    int showSplash(@NonNull Activity activity, @NonNull String slotId, @NonNull ViewGroup vg);

    /**
     * Takes no container view; AdsManager passes isPause to SplashManager.showSplashForUnity.
     */
    int showSplash(@NonNull Activity activity, @NonNull String slotId, @NonNull boolean isPause);

    /**
     * Load native ad
     */
    void loadNative(@NonNull Activity activity);

    /**
     * In AdsManager a null listener leaves the previously set native load listener in place.
     */
    void loadNative(@NonNull Activity activity, @Nullable NativeLoadListener listener);

    /**
     * Show native ad
     */
    int showNative(@NonNull Activity activity, @Nullable NativeStateListener listener, @NonNull String slotId, @NonNull ViewGroup vg);

    /**
     * Shows at an explicit position and size; AdsManager sends this to
     * NativeManager.showNativeForUnity.
     */
    int showNative(@NonNull Activity activity, @NonNull String slotId, int xpos, int ypos, int ww, int hh);

    /**
     * Hide native ads
     */
    void hideNative();

    /**
     * Shows banner ads
     */
    void showBanner(@NonNull Activity activity, @NonNull ViewGroup vg, @Nullable BannerAdStateListener listener);

    /**
     * In AdsManager this does nothing when SingleBannerManager has no banner wrapper, and
     * otherwise resets the request count first.
     */
    void showBanner(@NonNull Activity activity, @NonNull boolean isPause);

    /**
     * In AdsManager this also does nothing when no banner wrapper exists.
     */
    void hideBanner();

    /**
     * AdsManager returns a new BannerWrapper on every call and does not register it with
     * SingleBannerManager.
     */
    INativeBanner createBanner(@NonNull Activity activity, @NonNull String slotId);

    /**
     * Display rewarded video ads
     */
    int showRewardVideo(@NonNull Activity activity, @NonNull String slotId, @Nullable RewardVideoStateListener impressListen);

    /**
     * Setting up the load AD for reward
     */
    void loadRewardVideo(@NonNull Activity activity, @Nullable RewardAdLoadListener listener);

    /**
     * Determine whether the reward video has been cached
     */
    boolean getRvLoadStates();

    /**
     * Get the reward of the rewarded video Ecpm
     */
    String getRvMaxEcpm();

    /**
     * Obtain the interstitial Ecpm of the ad
     */
    String getInMaxEcpm();

    /**
     * Clear the load authorization of the ad
     */
    void resetInterAds();

    /**
     * Set the listener for successful ad load
     */
    void setRewardAdLoadListener(RewardAdLoadListener listener);

    /**
     * set receive ad ltv listener
     */
    void setAdImpressionListener(@NonNull AdImpressionListener adImpressionListener);

}
