/* Stand-in for the video player SDK's pre-render strategy listener (not served by any registry). */
package com.ss.ttvideoengine.strategy;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public interface EngineStrategyListener {
    default void onPreRenderEngineCreated(TTVideoEngine engine) {
    }

    default void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource source) {
    }

    default TTVideoEngine createPreRenderEngine(StrategySource source) {
        return null;
    }
}
