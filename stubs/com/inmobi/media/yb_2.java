/* Stand-in for the InMobi ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.inmobi.media;

import java.util.Map;

public class yb_2 {
    public static void a(Map map) {
        throw new UnsupportedOperationException("not available here");
    }
}
