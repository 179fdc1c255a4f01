/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        public static void c(a_2 owner, q_2 listener, m_2 load) {
            throw new UnsupportedOperationException();
        }
    }
}
