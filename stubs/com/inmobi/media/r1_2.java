/* Stand-in for the InMobi ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.inmobi.media;

public class r1_2 {
    public static void a(r1_2 target) {
        throw new UnsupportedOperationException("not available here");
    }
}
