/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.airbnb.lottie;

public class y_2 {
    public static void c(Object target) {
        throw new UnsupportedOperationException();
    }
}
