/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.vungle.ads.internal.util;

import java.io.InputStream;
import java.io.ObjectInputStream;

public class n_2 {
    public static ObjectInputStream a(InputStream inputStream) {
        throw new UnsupportedOperationException();
    }
}
