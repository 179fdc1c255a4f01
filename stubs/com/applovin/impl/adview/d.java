/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.adview;

import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.impl.sdk.network.i_2;

public class d {
    public static void b(i_2 request, AppLovinPostbackListener listener, com.applovin.impl.sdk.n_2 sdk) {
        throw new UnsupportedOperationException();
    }
}
