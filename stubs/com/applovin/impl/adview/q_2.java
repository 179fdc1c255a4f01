/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.applovin.impl.adview;

import android.content.Context;

public class q_2 {
    public static void c(q_2 adView, Context context, long timestamp) {
        throw new UnsupportedOperationException();
    }
}
