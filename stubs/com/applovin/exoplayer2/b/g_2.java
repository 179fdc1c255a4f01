/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void h(a_2 owner, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation) {
            throw new UnsupportedOperationException();
        }

        public static void e(a_2 owner, long timestamp) {
            throw new UnsupportedOperationException();
        }
    }
}
