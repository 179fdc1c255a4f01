/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.inmobi.media;

import kotlin.jvm.internal.e0;

public class x9_2 {
    public static void a(e0 bitmapRef, x9_2 helper, int result) {
        throw new UnsupportedOperationException();
    }
}
