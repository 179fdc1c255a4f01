/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.mediation.d;

public class b {
    public static void a(b owner, com.applovin.impl.mediation.b.h_2 adapter, com.applovin.impl.mediation.b.g_2.a_2 listener) {
        throw new UnsupportedOperationException();
    }
}
