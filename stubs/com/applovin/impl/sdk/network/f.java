/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class f {
    public static void a(f owner, h_2 request, AppLovinPostbackListener listener) {
        throw new UnsupportedOperationException();
    }
}
