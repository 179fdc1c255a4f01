/*
 * Applies the shared PlayerHelper engine settings to each pre-render engine created for a strategy
 * source, so pre-rendered engines match the ones VideoPlayer.setSource builds itself. The other
 * two callbacks only defer to the interface defaults.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.strategy.EngineStrategyListener;
import com.ss.ttvideoengine.strategy.source.StrategySource;

final class EngineStrategyAdapter implements EngineStrategyListener {
    @Override
    public void onPreRenderEngineCreated(TTVideoEngine engine) {
        EngineStrategyListener.super.onPreRenderEngineCreated(engine);
    }

    @Override
    public void onPreRenderEngineCreated(TTVideoEngine engine, StrategySource strategySource) {
        EngineStrategyListener.super.onPreRenderEngineCreated(engine, strategySource);
        PlayerHelper.configureEngine(engine);
    }

    @Override
    public TTVideoEngine createPreRenderEngine(StrategySource strategySource) {
        return EngineStrategyListener.super.createPreRenderEngine(strategySource);
    }
}
