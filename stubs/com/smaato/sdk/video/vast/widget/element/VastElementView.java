/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
    public static void g(VastElementView view, String url) {
        throw new UnsupportedOperationException("not available here");
    }
}
