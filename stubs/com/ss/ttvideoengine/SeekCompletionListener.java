/* Stand-in for the video player SDK's seek callback (not served by any registry). */
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
