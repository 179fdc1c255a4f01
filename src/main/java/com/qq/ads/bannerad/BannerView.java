/*
 * A RelativeLayout that hosts its own MAX banner, so callers place this view in a layout instead
 * of passing a container. loadBanner creates the MaxAdView once, wires an event listener and a
 * revenue listener, and calls loadAd. loadAd may first fetch an Amazon bid and attach it to the
 * MAX request. A loaded ad is added as a child of this layout, and hideBanner removes and destroys
 * it. Revenue events go to the app-wide listener on InitAdsImpl and, as an LtvBean with an eCPM,
 * to the BannerAdListener.
 */
package com.qq.ads.bannerad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.qq.ads.InitAdsImpl;
import com.qq.control.banner.BannerAdListener;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.math.BigDecimal;

public class BannerView extends RelativeLayout {

    /**
     * Null until loadBanner runs and again after hideBanner; while it is set, further loadBanner
     * calls only request a new ad.
     */
    private MaxAdView mMaxAdView;
    public BannerAdListener mBannerListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only after loadBanner has assigned mMaxAdView. With an Amazon slot id in the manifest,
     * the Amazon bid for the standard banner size is requested first. Whichever way the bid ends,
     * its response or error is stored as a local extra parameter on the view before the MAX load.
     */
    private void loadAd() {

        String slotId = ToolsUtil.readValueFromManifestToString("AMAZON_BANNER_SLOT_ID");
        if (!TextUtils.isEmpty(slotId)) {

            AppLovinSdkUtils.Size size = MaxAdFormat.BANNER.getSize();
            DTBAdSize dtbAdSize = new DTBAdSize(size.getWidth(), size.getHeight(), slotId);
            DTBAdRequest adLoader = new DTBAdRequest();
            adLoader.setSizes(dtbAdSize);
            adLoader.loadAd(new DTBAdCallback() {
                public void onFailure(@NonNull AdError adError) {
                    // mMaxAdView is used directly in these callbacks, so it must still be set when
                    // the asynchronous Amazon reply arrives.
                    mMaxAdView.setLocalExtraParameter("amazon_ad_error", adError);
                    mMaxAdView.loadAd();
                }

                public void onSuccess(@NonNull DTBAdResponse adResponse) {
                    mMaxAdView.setLocalExtraParameter("amazon_ad_response", adResponse);
                    mMaxAdView.loadAd();
                }
            });
        } else {

            mMaxAdView.loadAd();
        }
    }


    /**
     * The view is removed from this layout before destroy, and nulling the field makes the next
     * loadBanner build a new one.
     */
    public void hideBanner() {

        if (mMaxAdView != null) {
            removeView(mMaxAdView);
            mMaxAdView.destroy();
            mMaxAdView = null;
        }
    }


    public void loadBanner(@NonNull Activity context, @NonNull String bannerId) {

        // One bean is made per loadBanner call and captured by the impression callback; it carries
        // only the constructor values.
        LtvBean ltvBean = new LtvBean("max", "banner", "USD");
        Util_Loggers.LogE("bannerid===" + bannerId);
        // With a view already in place only a reload happens, still under the ad unit id the view
        // was created with.
        if (mMaxAdView != null) {
            loadAd();
            return;
        }

        mMaxAdView = new MaxAdView(bannerId, context);
        mMaxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

                //广告加载成功
                Util_Loggers.LogE("banner 广告加载成功...");
                if (mBannerListener != null) {
                    mBannerListener.onLoaded();
                }
                try {


                    // The banner is first detached from any previous parent, since addView throws
                    // when a view already has one; it is then added with the layout's default
                    // parameters.
                    if (mMaxAdView.getParent() != null) {
                        ((ViewGroup) mMaxAdView.getParent()).removeView(mMaxAdView);
                    }

                    addView(mMaxAdView);
                } catch (Exception e) {
                    // Attachment failures go to onError with the exception message, after the
                    // listener has already received onLoaded.
                    if (mBannerListener != null) {
                        mBannerListener.onError("error code = ", "error msg = " + e.getMessage());
                    }

                }

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

                //广告加载失败
                Util_Loggers.LogE("banner 广告加载失败...");
                String message = "error code = " + error.getCode() + " msg = " + error.getMessage();
                String AdapterMessage = "networkCode = " + error.getMediatedNetworkErrorCode() + " networkMsg = " + error.getMediatedNetworkErrorMessage();
                // Load failures pass only the MAX code and message.
                if (mBannerListener != null) {
                    mBannerListener.onFailed(message);
                }

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                //广告播放失败
                Util_Loggers.LogE("banner 广告播放失败...");
                String message = "error code = " + error.getCode() + " msg = " + error.getMessage();
                String AdapterMessage = "networkCode = " + error.getMediatedNetworkErrorCode() + " networkMsg = " + error.getMediatedNetworkErrorMessage();
                if (mBannerListener != null) {
                    // Display failures pass both the MAX error and the mediated network's own code
                    // and message.
                    mBannerListener.onError(message, AdapterMessage);
                }

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

                //广告展示
                Util_Loggers.LogE("banner 广告展示...");
                if (mBannerListener != null) {
                    mBannerListener.onImpression(ltvBean);
                }


            }

            @Override
            public void onAdHidden(MaxAd ad) {

                //广告关闭
                Util_Loggers.LogE("banner 广告关闭...");
                if (mBannerListener != null) {
                    mBannerListener.onClose();
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {

                //广告点击
                Util_Loggers.LogE("banner 广告点击...");
                if (mBannerListener != null) {
                    mBannerListener.onClick();
                }
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

                Util_Loggers.LogE("banner onAdExpanded...");

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                Util_Loggers.LogE("banner onAdCollapsed...");

            }
        });

        mMaxAdView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (ad != null) {
                    // Events without a network name are dropped before any listener is told.
                    if (ad.getNetworkName() == null) {
                        return;
                    }
                    InitAdsImpl.AdRevenueListener adRevenueListener = InitAdsImpl.instance().getAdRevenueListener();
                    if (adRevenueListener != null) {
                        adRevenueListener.onAdRevenue(ad);
                    }

                    double rev = ad.getRevenue();
                    String networkName = ad.getNetworkName();
                    // This class reports the MAX ad unit id, whereas BannerImpl reports the
                    // network placement.
                    String adUnitId = ad.getAdUnitId();

                    // Revenue times 1000 gives the eCPM; for example, 0.0025 becomes 2.5 before it
                    // is formatted and parsed back to a double.
                    String cff = Util_Time.getDecimalFormat(ad.getRevenue() * 1000.0);
                    double ecpm = Double.parseDouble(cff);
                    BigDecimal b = BigDecimal.valueOf(ecpm);
                    double lastEcpm = b.doubleValue();

                    LtvBean ltvBean = new LtvBean("max", "banner", "USD");
                    ltvBean.setNetworkName(networkName);
                    ltvBean.setAdUnitId(adUnitId);
                    ltvBean.setPlacementId(ad.getPlacement());
                    ltvBean.setRevenue(rev);
                    ltvBean.setScene("");
                    ltvBean.setEcpm(lastEcpm);
                    // The same eCPM is written to both eCPM fields.
                    ltvBean.setDkECpm(lastEcpm);
                    if (mBannerListener != null) {
                        mBannerListener.onAdUserLtv(ltvBean);
                    }

                    Util_Loggers.LogE("banner广告价值 networkName = " + networkName + "adUnitId  = " + adUnitId + "ecpm = " + cff + " revenue = " + rev);

                }
            }
        });

        // Both listeners are attached before this first load, so none of its callbacks are missed.
        loadAd();

    }


    public void setBannerListener(BannerAdListener listener) {
        this.mBannerListener = listener;
    }
}
