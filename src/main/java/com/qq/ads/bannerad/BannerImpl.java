/*
 * Shows one MAX banner inside a container supplied by the caller and passes its events to a single
 * BannerAdListener. loadBanner stores the activity, ad unit id and container, moves to the main
 * thread and creates the MaxAdView once. It then calls loadAd, which may fetch an Amazon bid and
 * attach the result before asking MAX to load. When an ad loads, the view is moved into the
 * container, and later calls reuse that view until hideBanner destroys it. Each paid impression
 * becomes an LtvBean with an eCPM, sent both to the global revenue listener in InitAdsImpl and to
 * the banner listener.
 */
package com.qq.ads.bannerad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.qq.control.banner.IBannerAd;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class BannerImpl implements IBannerAd {

    public BannerAdListener mBannerListener;
    private static BannerImpl Instance;
    private String mBannerId;
    /**
     * Null before the first loadBanner and after hideBanner; loadBanner uses it to choose between
     * creating a view and reloading the existing one.
     */
    private MaxAdView mMaxAdView;
    /**
     * Held weakly so the singleton does not keep the activity alive; it is read for the
     * dp-to-pixel conversion when an ad loads.
     */
    private WeakReference<Activity> mRefAct;
    private ViewGroup mBannerContainer;
    /**
     * Carries only the constructor values and is sent with every impression; per-ad revenue data
     * goes into a separate bean built in the revenue listener.
     */
    private LtvBean ltvBean = new LtvBean("max", "banner", "USD");

    public static BannerImpl instance() {
        if (Instance == null) {
            Instance = new BannerImpl();
        }
        return Instance;
    }

    /**
     * Needs mMaxAdView to be non-null on entry, which loadBanner guarantees. With an Amazon slot
     * id in the manifest, it requests an Amazon bid sized to the MAX banner format. On either
     * outcome it stores the response or error as a local extra parameter before starting the MAX
     * load, so the MAX request carries the Amazon result.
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
                    // The Amazon reply arrives asynchronously, so hideBanner may have destroyed
                    // the view in the meantime; in that case the load is dropped.
                    if (mMaxAdView != null) {
                        mMaxAdView.setLocalExtraParameter("amazon_ad_error", adError);
                        mMaxAdView.loadAd();
                    }
                }

                public void onSuccess(@NonNull DTBAdResponse adResponse) {
                    if (mMaxAdView != null) {
                        mMaxAdView.setLocalExtraParameter("amazon_ad_response", adResponse);
                        mMaxAdView.loadAd();
                    }
                }
            });
        } else {

            // Without an Amazon slot id, the MAX load starts at once.
            mMaxAdView.loadAd();
        }

    }

    @Override
    public void hideBanner() {

        // Destroying the view and nulling the field makes the next loadBanner build a fresh
        // MaxAdView with the current listeners.
        if (mMaxAdView != null) {
            mMaxAdView.destroy();
            mMaxAdView = null;
        }
    }

    @Override
    public void loadBanner(@NonNull Activity context, @NonNull String bannerId, ViewGroup bannerContainer) {
        mRefAct = new WeakReference<>(context);
        mBannerId = bannerId;
        mBannerContainer = bannerContainer;
        Util_Loggers.LogE("bannerid===" + bannerId);

        // The banner view must be created on the main thread
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // The reposted call passes the fields just stored, so it runs with the same arguments
            // and then gets past this check on the main thread.
            context.runOnUiThread(() -> loadBanner(context, mBannerId, mBannerContainer));
            return;
        }

        // A later call while a view exists only reloads it, keeping the old ad unit id even if
        // bannerId differs.
        if (mMaxAdView != null) {
            loadAd();
            return;
        }

        mMaxAdView = new MaxAdView(mBannerId, context);
        // Both listeners are attached before the first load, so no callback from that load is
        // missed.
        mMaxAdView.setListener(maxAdViewAdListener);
        mMaxAdView.setRevenueListener(maxAdRevenueListener);
        loadAd();

    }

    @Override
    public void setBannerListener(BannerAdListener listener) {
        this.mBannerListener = listener;
    }

    private MaxAdViewAdListener maxAdViewAdListener = new MaxAdViewAdListener() {

        @Override
        public void onAdLoaded(MaxAd ad) {

            //广告加载成功
            Util_Loggers.LogE("banner 广告加载成功...");
            if (mBannerListener != null) {
                mBannerListener.onLoaded();
            }
            try {


                // A view can have only one parent, so it is detached from any earlier container;
                // otherwise addView would throw.
                if (mMaxAdView.getParent() != null) {
                    ((ViewGroup) mMaxAdView.getParent()).removeView(mMaxAdView);
                }

                if (mBannerContainer != null) {

                    // The container is cleared, then the banner is added at a fixed 320 by 50 dp
                    // with a white background; at density 2.0, for example, that is 640 by 100
                    // pixels.
                    mBannerContainer.removeAllViews();
                    int width = AppLovinSdkUtils.dpToPx(mRefAct.get(), 320);
                    int height = AppLovinSdkUtils.dpToPx(mRefAct.get(), 50);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                    mMaxAdView.setLayoutParams(params);
                    mMaxAdView.setBackgroundColor(Color.parseColor("#ffffff"));
                    mBannerContainer.addView(mMaxAdView);

                }
            } catch (Exception e) {

                // Any exception while attaching is reported through onFailed, after onLoaded has
                // already been sent for this ad.
                Util_Loggers.LogE("banner加载失败" + e.getMessage());
                if (mBannerListener != null) {
                    mBannerListener.onFailed(e.getMessage());
                }

            }

        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {

            //广告加载失败
            Util_Loggers.LogE("banner 广告加载失败...");
            // Only the MAX code and message reach the listener here; display failures below also
            // pass the mediated network's code and message.
            String message = "error code = " + error.getCode() + " msg = " + error.getMessage();
            String AdapterMessage = "networkCode = " + error.getMediatedNetworkErrorCode() + " networkMsg = " + error.getMediatedNetworkErrorMessage();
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
                mBannerListener.onError(message, AdapterMessage);
            }

        }

        @Override
        public void onAdDisplayed(MaxAd ad) {

            //广告展示
            Util_Loggers.LogE("banner 广告展示...");
            if (mBannerListener != null) {
                // Impressions carry the shared field bean, not revenue figures; those arrive
                // separately through onAdUserLtv.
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

    };
    private MaxAdRevenueListener maxAdRevenueListener = new MaxAdRevenueListener() {

        @Override
        public void onAdRevenuePaid(MaxAd ad) {
            if (ad != null) {
                // Ads without a network name are ignored entirely, so neither the global revenue
                // listener nor the banner listener hears about them.
                if (ad.getNetworkName() == null) {
                    return;
                }
                // The app-wide listener registered on InitAdsImpl receives the raw MaxAd before
                // the banner bean is built.
                InitAdsImpl.AdRevenueListener adRevenueListener = InitAdsImpl.instance().getAdRevenueListener();
                if (adRevenueListener != null) {
                    adRevenueListener.onAdRevenue(ad);
                }

                double rev = ad.getRevenue();
                String networkName = ad.getNetworkName();
                String adUnitId = ad.getNetworkPlacement();

                // eCPM is revenue per thousand impressions: a revenue of 0.0025 becomes 2.5 before
                // Util_Time formats it and the string is parsed back to a double.
                String formatString = Util_Time.getDecimalFormat(ad.getRevenue() * 1000.0);
                double ecpm = Double.parseDouble(formatString);
                BigDecimal b = BigDecimal.valueOf(ecpm);
                double lastEcpm = b.doubleValue();

                // A new bean is built per paid event, so one impression's values never carry into
                // the next; the ad unit id here is the network placement, not the MAX ad unit id.
                LtvBean ltvBean = new LtvBean("max", "banner", "USD");
                ltvBean.setNetworkName(networkName);
                ltvBean.setAdUnitId(adUnitId);
                ltvBean.setPlacementId(ad.getPlacement());
                ltvBean.setRevenue(rev);
                ltvBean.setScene("");
                ltvBean.setEcpm(lastEcpm);
                // Both eCPM fields receive the same value.
                ltvBean.setDkECpm(lastEcpm);
                if (mBannerListener != null) {
                    mBannerListener.onAdUserLtv(ltvBean);
                }

                Util_Loggers.LogE("banner广告价值 networkName = " + networkName + "adUnitId  = " + adUnitId + "eCpm = " + formatString + " revenue = " + rev);

            }

        }
    };

}
