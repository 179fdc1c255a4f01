/* Stand-in for the video player SDK's video info model (not served by any registry). */
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoModel {
    private final Resolution[] resolutions;

    public VideoModel(Resolution[] resolutions) {
        this.resolutions = resolutions;
    }

    public Resolution[] getSupportResolutions() {
        return resolutions;
    }

    public int[] getSupportSubtitleLangs() {
        return new int[0];
    }
}
