/* Stand-in for a library class under a made-up package name: the members that the app's dispatch classes name. No job reaches it. */
package com.monetization.ads.exo.drm;

public class b {
    public void b(Object value) {
        throw new UnsupportedOperationException("not available here");
    }
}
