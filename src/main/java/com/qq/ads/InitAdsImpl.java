/*
 * Sets up the ad SDKs and reports when they are ready. If the manifest has an Amazon app id, the
 * Amazon SDK is registered with MAX as its mediating network. Then MAX mediation is selected for
 * AppLovin and AppLovin is started. The AppLovin completion callback forwards success to the
 * InitResult supplied earlier. The singleton also holds one app-wide revenue listener, which the
 * banner classes read on every paid impression.
 */
package com.qq.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.qq.control.adsmanager.IInitAd;
import com.qq.control.adsmanager.InitResult;
import com.qq.tools.Util_Loggers;
import com.qq.tools.documentfile.Util_File;

public class InitAdsImpl implements IInitAd {

    public static InitAdsImpl instance;
    private InitResult mInitResult;
    public AdRevenueListener mAdRevenueListener;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so a
     * revenue listener set through it is seen by every caller of instance().
     */
    public static InitAdsImpl instance() {

        if (instance == null) {
            instance = new InitAdsImpl();
        }
        return instance;
    }

    public void setAdRevenueListener(AdRevenueListener adRevenueListener) {
        this.mAdRevenueListener = adRevenueListener;
    }

    public AdRevenueListener getAdRevenueListener() {
        return mAdRevenueListener;
    }

    @Override
    public void setADNAppId(String appId, String appName, String appKey, String appSecret) {


    }

    @Override
    public void initAds(Activity context, final String token) {

        //初始化amazon SDK
        String amazon_id = Util_File.readValueFromManifestToString(context, "AMAZON_APP_ID");
        // The Amazon steps run only when the manifest value is non-empty; otherwise only AppLovin
        // is started.
        if (!TextUtils.isEmpty(amazon_id)) {
            AdRegistration.getInstance(amazon_id, context);
            AdRegistration.setAdNetworkInfo(new DTBAdNetworkInfo(DTBAdNetwork.MAX));
            AdRegistration.setMRAIDSupportedVersions(new String[]{"1.0", "2.0", "3.0"});
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
        }

        // The mediation provider is set on the SDK instance before initializeSdk, so MAX mediation
        // is chosen before initialization begins.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Util_Loggers.LogE("Max聚合初始化成功");
                // mInitResult is used without a null check, so setInitResult must have been called
                // before this callback fires.
                mInitResult.initSuccess();
            }
        });

    }

    @Override
    public void setInitResult(InitResult initResult) {

        mInitResult = initResult;

    }

    public interface AdRevenueListener {
        void onAdRevenue(MaxAd ad);
    }
}
