/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class c_2 {
    public static class a_2 {
    }

    public static void f(c_2 owner, Activity activity, a_2 listener) {
        throw new UnsupportedOperationException();
    }
}
