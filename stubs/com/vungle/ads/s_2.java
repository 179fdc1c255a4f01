/* Stand-in for the Vungle ad SDK (not served), for library branches that no job reaches. */
package com.vungle.ads;

public class s_2 {
    public static void b(com.vungle.ads.internal.protos.g_2 event, String a, String b, String c, String d) {
        throw new UnsupportedOperationException();
    }

    public static void a() {
        throw new UnsupportedOperationException();
    }
}
