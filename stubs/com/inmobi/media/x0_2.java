/* Stand-in for the InMobi ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.inmobi.media;

public class x0_2 {
    public static void b(f target) {
        throw new UnsupportedOperationException("not available here");
    }
}
