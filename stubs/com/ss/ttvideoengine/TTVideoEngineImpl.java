/* Stand-in for internals of the video player SDK, which no registry serves: the members that a dispatch class names. No job reaches them. */
package com.ss.ttvideoengine;

public class TTVideoEngineImpl {
    public static void j(TTVideoEngineImpl engine, SubDesInfoModelProvider provider) {
        throw new UnsupportedOperationException("not available here");
    }

    public static int k(TTVideoEngineImpl engine, com.ss.texturerender.VideoSurface videoSurface, android.view.Surface surface) {
        throw new UnsupportedOperationException();
    }
}
