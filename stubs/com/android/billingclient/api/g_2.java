/*
 * Stand-in for the video player SDK's cache config builder, which the SDK reaches under the
 * minified name com.android.billingclient.api.g_2 (nothing to do with Play Billing; not served by
 * any registry): cache folder and maximum cache size.
 */
package com.android.billingclient.api;

import android.content.Context;

public final class g_2 {
    public final Context context;
    public String d_3;
    public long b;

    public g_2(Context context) {
        this.context = context;
    }

    public g_2 b() {
        return this;
    }
}
