/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.yandex.mobile.ads.impl;

public class mo1 {
    public static class a_2 {
        public static void j(a_2 owner, Object argument, long timestamp) {
            throw new UnsupportedOperationException();
        }
    }
}
