/* Stand-in for the video player SDK's render surface type (not served by any registry). */
package com.ss.texturerender;

public class VideoSurface {

    public interface OnSetSurfaceListener {
        int onSetSurface(VideoSurface videoSurface, android.view.Surface surface);
    }
}
