/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.video.vast.tracking;

public class VastErrorTracker {
    public static void a(VastErrorTracker tracker, String error) {
        throw new UnsupportedOperationException("not available here");
    }
}
