/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class b {
    public static void b(b platform, AppSetIdInfo info) {
        throw new UnsupportedOperationException();
    }
}
