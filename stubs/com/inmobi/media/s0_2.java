/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class s0_2 {
    public static void a(AppSetIdInfo info) {
        throw new UnsupportedOperationException();
    }
}
