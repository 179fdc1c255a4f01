package com.qq.ads.splashad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.qq.control.splash.ISplashAd;
import com.qq.control.splash.SplashListener;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.LtvBean;

/**
 * ISplashAd on a MAX app-open ad, shown full screen over the container's activity.
 */
public class SplashImpl implements ISplashAd {
    private String mUnitId;
    private SplashListener mListener;
    private MaxAppOpenAd mAd;
    private String mScenes = "";

    @Override
    public void init(@NonNull String unitId) {
        mUnitId = unitId;
    }

    @Override
    public void requestSplash(@NonNull Activity activity) {
        if (mAd == null) {
            mAd = new MaxAppOpenAd(mUnitId, activity);
            mAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    if (mListener != null) {
                        mListener.onAdLoad();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    if (mListener != null) {
                        mListener.onClose();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    if (mListener != null) {
                        mListener.onClick();
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    if (mListener != null) {
                        mListener.onFailed(error.getCode() + " " + error.getMessage());
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    if (mListener != null) {
                        mListener.onFailed(error.getCode() + " " + error.getMessage());
                    }
                }
            });
            mAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    if (mListener != null) {
                        double ecpm = Double.parseDouble(Util_Time.getDecimalFormat(ad.getRevenue() * 1000));
                        LtvBean ltvBean = new LtvBean("max", "splash", "USD");
                        ltvBean.setNetworkName(ad.getNetworkName());
                        ltvBean.setAdUnitId(ad.getNetworkPlacement());
                        ltvBean.setRevenue(ad.getRevenue());
                        ltvBean.setScene(mScenes);
                        ltvBean.setEcpm(ecpm);
                        ltvBean.setDkECpm(ecpm);
                        mListener.onSplashImpression(ltvBean);
                    }
                }
            });
        }
        mAd.loadAd();
    }

    @Override
    public void showSplash(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String scenes) {
        mScenes = scenes;
        mAd.showAd();
    }

    @Override
    public boolean isReady() {
        return mAd != null && mAd.isReady();
    }

    @Override
    public void setSplashListener(@NonNull SplashListener listener) {
        mListener = listener;
    }
}
