/* Stand-in for internals of the video player SDK, which no registry serves: the members that a dispatch class names. No job reaches them. */
package com.ss.ttvideoengine.preRender;

import com.ss.ttvideoengine.TTVideoEngine;

public class PreRenderController {
    public static void a(PreRenderController controller, TTVideoEngine engine) {
        throw new UnsupportedOperationException("not available here");
    }
}
