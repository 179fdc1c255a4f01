/* Stand-in for Amazon Publisher Services (an ad service that can't be had here), for library branches that no job reaches. */
package com.amazon.aps.ads.util.adview;

import android.view.MotionEvent;

public class ApsAdViewImpl {
    public boolean detectAdClick(MotionEvent event) {
        throw new UnsupportedOperationException();
    }

    public static void a(ApsAdViewImpl view, String script, android.webkit.ValueCallback<String> callback) {
        throw new UnsupportedOperationException();
    }
}
