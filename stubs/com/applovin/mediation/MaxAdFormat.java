/* Stand-in for AppLovin MAX (an ad service that can't be had here): ad formats and their sizes. */
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public enum MaxAdFormat {
    BANNER(320, 50), INTERSTITIAL(-1, -1), REWARDED(-1, -1), NATIVE(-1, -1), APP_OPEN(-1, -1);

    private final AppLovinSdkUtils.Size size;

    MaxAdFormat(int width, int height) {
        size = new AppLovinSdkUtils.Size(width, height);
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }
}
