/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package app.ui.views;

import view.binding.*;
import engine.RenderEngine;
import render.Renderer;
import analytics.Analytics;

public class ComponentBundle {
    public ComponentBundle(ConfigStore configStore, UserProfile userProfile, SessionStore sessionStore, ClockSource clockSource,
            DeviceInfo deviceInfo, Logger logger, Scheduler scheduler, RenderEngine renderEngine, UrlResolver urlResolver,
            Renderer renderer, KeyValueStore keyValueStore, TrackingRegistry trackingRegistry, ExperimentFlags experimentFlags,
            HttpClient httpClient, NetworkState networkState, SelectViewBinder selectViewBinder, WindowState windowState,
            Analytics analytics, XmlParser xmlParser) {
        throw new UnsupportedOperationException();
    }
}
