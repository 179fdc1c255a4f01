package com.qq.ads.natives;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.qq.control.natives.INativeAd;
import com.qq.control.natives.NativeListener;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.LtvBean;

/**
 * INativeAd on a MAX native ad: a load keeps one rendered ad, and a show puts it into the
 * container (at the given position and size when they are set) and reports its impression.
 */
public class NativeImpl implements INativeAd {
    private String mNativeId;
    private NativeListener mListener;
    private MaxNativeAdLoader mLoader;
    private MaxNativeAdView mAdView;
    private MaxAd mAd;
    private MaxAd mShownAd;
    private ViewGroup mContainer;

    @Override
    public void init(@NonNull String nativeId) {
        mNativeId = nativeId;
    }

    @Override
    public void requestNative(@NonNull Activity activity) {
        if (mLoader == null) {
            mLoader = new MaxNativeAdLoader(mNativeId, activity);
            mLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                    mAdView = view;
                    mAd = ad;
                    if (mListener != null) {
                        mListener.onAdLoad();
                    }
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    if (mListener != null) {
                        mListener.onLoadFailed(error.getCode() + " " + error.getMessage());
                    }
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    if (mListener != null) {
                        mListener.onClick();
                    }
                }
            });
        }
        mLoader.loadAd();
    }

    @Override
    public boolean isReady() {
        return mAdView != null;
    }

    @Override
    public void showNative(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull String scenes, int left, int top, int width, int height) {
        MaxNativeAdView view = mAdView;
        MaxAd ad = mAd;
        if (view == null) {
            if (mListener != null) {
                mListener.onPlayFailed("not ready", scenes);
            }
            return;
        }
        mAdView = null;
        mAd = null;
        FrameLayout.LayoutParams params = width > 0 && height > 0
                ? new FrameLayout.LayoutParams(width, height) : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        container.removeAllViews();
        if (mShownAd != null) {
            mLoader.destroy(mShownAd);
        }
        mShownAd = ad;
        container.addView(view, params);
        mContainer = container;
        if (mListener != null) {
            double ecpm = Double.parseDouble(Util_Time.getDecimalFormat(ad.getRevenue() * 1000));
            LtvBean ltvBean = new LtvBean("max", "native", "USD");
            ltvBean.setNetworkName(ad.getNetworkName());
            ltvBean.setAdUnitId(ad.getNetworkPlacement());
            ltvBean.setRevenue(ad.getRevenue());
            ltvBean.setScene(scenes);
            ltvBean.setEcpm(ecpm);
            ltvBean.setDkECpm(ecpm);
            mListener.onNativeImpression(ltvBean);
        }
    }

    @Override
    public void hideNative() {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
            if (mShownAd != null) {
                mLoader.destroy(mShownAd);
                mShownAd = null;
            }
            if (mListener != null) {
                mListener.onClose();
            }
        }
    }

    @Override
    public void setNativeListener(@NonNull NativeListener listener) {
        mListener = listener;
    }
}
