/* Stand-in for the video player SDK's vid + play-auth-token source (not served by any registry). */
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public class VidPlayAuthTokenSource implements StrategySource {
    public final String vid;
    public final String playAuthToken;
    public final Resolution resolution;

    VidPlayAuthTokenSource(Builder builder) {
        vid = builder.vid;
        playAuthToken = builder.playAuthToken;
        resolution = builder.resolution;
    }

    @Override
    public String vid() {
        return vid;
    }

    public static class Builder {
        private String vid;
        private String playAuthToken;
        private Resolution resolution;

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
            return this;
        }

        public Builder setResolution(Resolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public VidPlayAuthTokenSource build() {
            return new VidPlayAuthTokenSource(this);
        }
    }
}
