/* Stand-in for the AppLovin MAX ad SDK (an ad service that can't be had here), for library branches that no job reaches. */
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void e(a_2 owner, View view) {
        throw new UnsupportedOperationException();
    }

    public static void f(a_2 owner, android.widget.FrameLayout frame, View view, android.view.ViewTreeObserver observer,
            android.view.ViewTreeObserver.OnGlobalLayoutListener listener) {
        throw new UnsupportedOperationException();
    }
}
