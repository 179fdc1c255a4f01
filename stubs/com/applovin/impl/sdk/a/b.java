/* Stand-in for the AppLovin MAX ad SDK and the ExoPlayer copy it carries (an ad service that can't be had here), under minified names, for library branches that no job reaches. */
package com.applovin.impl.sdk.a;

import android.view.View;
import java.util.List;

public class b {
    public static void g(b owner, View view, List<Object> views) {
        throw new UnsupportedOperationException();
    }

    public static void a(b owner, String event, Runnable action) {
        throw new UnsupportedOperationException();
    }
}
