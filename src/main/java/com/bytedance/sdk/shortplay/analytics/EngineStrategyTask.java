/*
 * A named task that, when run, calls TTVideoEngine.enableEngineStrategy twice with two strategy
 * type values and the same second argument.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.ss.ttvideoengine.TTVideoEngine;

final class EngineStrategyTask extends TaskExecutor.NamedTask {
    public EngineStrategyTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        TTVideoEngine.enableEngineStrategy(1, 0);
        TTVideoEngine.enableEngineStrategy(2, 0);
    }
}
