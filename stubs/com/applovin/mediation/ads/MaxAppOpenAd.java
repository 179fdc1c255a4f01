/* Stand-in for AppLovin MAX (an ad service that can't be had here): an app-open (splash) ad. */
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, MaxAdFormat.APP_OPEN, 0.008);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
