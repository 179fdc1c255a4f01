/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.video.vast.widget;

public class VastVideoAdPlayerView {
    public static void b(VastVideoAdPlayerView view) {
        throw new UnsupportedOperationException();
    }

    public static void d(VastVideoAdPlayerView view) {
        throw new UnsupportedOperationException();
    }
}
