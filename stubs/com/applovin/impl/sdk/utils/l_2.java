/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class l_2 {
    public static void f(com.applovin.impl.sdk.n_2 sdk, Bitmap bitmap, ImageView view) {
        throw new UnsupportedOperationException();
    }

    public static void c(String url, com.applovin.impl.sdk.n_2 sdk, ImageView view) {
        throw new UnsupportedOperationException();
    }
}
