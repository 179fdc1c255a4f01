/* Stand-in for the Chartboost ad SDK (not served), for library branches that no job reaches. */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.CacheError;

public class d {
    public static void a(Ad ad, AdCallback callback, String location, ShowError error, d owner) {
        throw new UnsupportedOperationException();
    }

    public static void a(Ad ad, AdCallback callback, String location, ClickError error, d owner) {
        throw new UnsupportedOperationException();
    }

    public static void a(Ad ad, AdCallback callback, String location, CacheError error, d owner) {
        throw new UnsupportedOperationException();
    }

    public static void a(AdCallback callback, Ad ad, String location) {
        throw new UnsupportedOperationException();
    }
}
