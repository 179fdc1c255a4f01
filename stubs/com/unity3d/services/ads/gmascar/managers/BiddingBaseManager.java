/* Stand-in for the Unity Ads SDK, which no registry serves: the members that a dispatch class names. No job reaches them. */
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void b(BiddingBaseManager manager, String token) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
        throw new UnsupportedOperationException("not available here");
    }
}
