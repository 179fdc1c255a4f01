/* Stand-in for Amazon Publisher Services (an ad service that can't be had here): its resource ids and interstitial activity, for library branches that no job reaches. */
package com.amazon.aps.ads;

public class R {
    public static final class drawable {
        public static final int mraid_close = 0;
    }
}
