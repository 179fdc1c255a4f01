/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.facebook.appevents;

public class u_2 {
    public u_2(Object identifiers, String anonymousAppDeviceGUID) {
        throw new UnsupportedOperationException();
    }

    public void a(e_2 event) {
        throw new UnsupportedOperationException();
    }

    public int c() {
        throw new UnsupportedOperationException();
    }
}
