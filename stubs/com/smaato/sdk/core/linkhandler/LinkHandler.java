/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.linkhandler;

import java.util.List;

public class LinkHandler {
    public static void c(LinkHandler handler, List links) {
        throw new UnsupportedOperationException("not available here");
    }
}
