/* Stand-in for the AppLovin MAX ad SDK (an ad service that can't be had here), for library branches that no job reaches. */
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 owner, View view) {
        throw new UnsupportedOperationException();
    }
}
