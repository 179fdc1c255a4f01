/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.yandex.mobile.ads.impl;

import android.content.Context;

import java.util.Map;

import mediation.MediationListener;

public interface eh0 {
    void a(MediationListener listener);

    void a(Context context, MediationListener listener, Object params, Map<String, String> map, Map<String, String> map2);
}
