/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.remoteconfig.publisher.Param;

public class Report {
    public static boolean a(Param param) {
        throw new UnsupportedOperationException();
    }

    public static Object b(Param param) {
        throw new UnsupportedOperationException();
    }
}
