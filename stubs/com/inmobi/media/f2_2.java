/* Stand-in for the InMobi ad SDK (not served), for library branches that no job reaches. */
package com.inmobi.media;

public class f2_2 {
    public static class b {
    }
}
