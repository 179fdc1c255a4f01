/* Stand-in for AppLovin MAX (an ad service that can't be had here): an interstitial. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL, 0.012);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
