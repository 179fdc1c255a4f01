/* Stand-in for the video player SDK's preload source type (not served by any registry). */
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
    String vid();
}
