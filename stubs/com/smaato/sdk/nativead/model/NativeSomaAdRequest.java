/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.nativead.model;

public class NativeSomaAdRequest {
    public static void a() {
        throw new UnsupportedOperationException();
    }

    public static void b() {
        throw new UnsupportedOperationException();
    }
}
