/* Stand-in for ironSource's native ad info (an ad SDK not served, minified name), for a library branch of GenericClickListener; no job reaches it. */
package com.ironsource.sdk.nativeAd;

public class f {
    public a i;

    public static class b {
    }

    public interface a {
        void a(b view);
    }
}
