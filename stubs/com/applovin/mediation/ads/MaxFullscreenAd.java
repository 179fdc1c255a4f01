/*
 * Stand-in for AppLovin MAX (an ad service that can't be had here): the common part of its
 * full-screen ads. Once the SDK has started, a load fills after a moment; a show of a filled ad
 * displays it, pays its revenue and hides it again (a rewarded ad rewards first), each on the main
 * thread, and uses up the fill.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

abstract class MaxFullscreenAd {
    static final long LOAD_MS = 300;
    final Handler handler = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAdFormat format;
    final double revenue;
    final Map<String, Object> localExtras = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd loaded;
    boolean destroyed;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format, double revenue) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.revenue = revenue;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtras.put(key, value);
    }

    public void loadAd() {
        long start = System.currentTimeMillis();
        handler.postDelayed(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty() || !AppLovinSdk.isInitialized()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            loaded = new MaxAd(adUnitId, format, revenue, System.currentTimeMillis() - start);
            listener.onAdLoaded(loaded);
        }, LOAD_MS);
    }

    public boolean isReady() {
        return loaded != null && !destroyed;
    }

    public void showAd() {
        MaxAd ad = loaded;
        loaded = null;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (ad == null || destroyed) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, format, 0, 0), new MaxError(MaxError.AD_NOT_READY, "Ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            onShown(ad);
            listener.onAdHidden(ad);
        });
    }

    /** What the ad does between being displayed and hidden. */
    void onShown(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        loaded = null;
    }
}
