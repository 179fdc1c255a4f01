/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.smaato.sdk.core.util;

import android.net.UrlQuerySanitizer;

public class TextUtils {
    public static Object a(UrlQuerySanitizer.ParameterValuePair pair) {
        throw new UnsupportedOperationException();
    }

    public static Object b(UrlQuerySanitizer.ParameterValuePair pair) {
        throw new UnsupportedOperationException();
    }
}
