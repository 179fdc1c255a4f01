/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.sdk.utils;

import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxAd;

public class m_2 {
    public static void z(MaxAdReviewListener listener, String id, MaxAd ad) {
        throw new UnsupportedOperationException();
    }
}
