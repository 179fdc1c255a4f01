/* Stand-in for the video player SDK's engine-info callback (not served by any registry). */
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
