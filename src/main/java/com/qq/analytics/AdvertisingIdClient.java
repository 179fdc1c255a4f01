package com.qq.analytics;

import android.content.Context;

/**
 * The Google advertising id, through Play services; blocking, so called off the main thread.
 */
final class AdvertisingIdClient {
    static String getGoogleAdId(Context context) throws Exception {
        return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
