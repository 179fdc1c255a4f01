/* Stand-in for the ironSource ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void d(LevelPlayNativeAd ad) {
        throw new UnsupportedOperationException("not available here");
    }
}
