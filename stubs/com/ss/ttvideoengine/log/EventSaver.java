/* Stand-in for internals of the video player SDK, which no registry serves: the members that a dispatch class names. No job reaches them. */
package com.ss.ttvideoengine.log;

public class EventSaver {
    public static void a(EventSaver saver, String event) {
        throw new UnsupportedOperationException("not available here");
    }
}
