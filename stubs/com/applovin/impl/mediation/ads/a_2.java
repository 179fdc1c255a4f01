/* Stand-in for the AppLovin MAX ad SDK (an ad service that can't be had here), for library branches that no job reaches. */
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
