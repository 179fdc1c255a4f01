/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class r81 {
    public static r81 c() {
        throw new UnsupportedOperationException();
    }

    public r81 a(Context context) {
        throw new UnsupportedOperationException();
    }

    public boolean P() {
        throw new UnsupportedOperationException();
    }
}
