/* Stand-in for AppLovin MAX (an ad service that can't be had here): a rendered native ad, a plain placeholder. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MaxNativeAdView extends android.widget.FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Sponsored");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void b(MaxNativeAd ad, android.view.View view) {
        throw new UnsupportedOperationException("not available here");
    }
}
