/*
 * Acts as a provider that builds a new ComponentBundle on each get() call. It pulls one value from
 * each of nineteen injected providers and casts each value to the type the bundle constructor
 * expects. The providers are stored at construction and never change, so any caching or sharing of
 * the pulled values is up to each provider. A provider that yields an object of the wrong type
 * makes get() throw a ClassCastException before the bundle is built.
 */
package app.ui.views;

import di.Provider;
import view.binding.ClockSource;
import view.binding.DeviceInfo;
import view.binding.ExperimentFlags;
import view.binding.HttpClient;
import view.binding.KeyValueStore;
import view.binding.Logger;
import view.binding.NetworkState;
import view.binding.Scheduler;
import view.binding.SelectViewBinder;
import view.binding.SessionStore;
import view.binding.TrackingRegistry;
import view.binding.UrlResolver;
import view.binding.UserProfile;
import view.binding.WindowState;
import view.binding.XmlParser;
import engine.RenderEngine;
import render.Renderer;
import analytics.Analytics;

/**
 * The fields are declared in a different order from the constructor parameters. Matching is by
 * name, so reordering either list needs care.
 */
public final class DependencyProvider implements Provider {
    public final Provider analyticsProvider;
    public final Provider configStoreProvider;
    public final Provider clockSourceProvider;
    public final Provider deviceInfoProvider;
    public final Provider experimentFlagsProvider;
    public final Provider httpClientProvider;
    public final Provider selectViewBinderProvider;
    public final Provider keyValueStoreProvider;
    public final Provider networkStateProvider;
    public final Provider rendererProvider;
    public final Provider renderEngineProvider;
    public final Provider sessionStoreProvider;
    public final Provider trackingRegistryProvider;
    public final Provider urlResolverProvider;
    public final Provider userProfileProvider;
    public final Provider windowStateProvider;
    public final Provider xmlParserProvider;
    public final Provider loggerProvider;
    public final Provider schedulerProvider;

    /**
     * The parameter order matches the argument order of the ComponentBundle constructor that get()
     * calls, not the order in which the fields are declared. Callers must therefore pass providers
     * in this exact sequence, because swapping two arguments of the same Provider type still
     * compiles but fails only when get() casts.
     */
    public DependencyProvider(
            Provider configStoreProvider, Provider userProfileProvider, Provider sessionStoreProvider, Provider clockSourceProvider,
            Provider deviceInfoProvider, Provider loggerProvider, Provider schedulerProvider, Provider renderEngineProvider,
            Provider urlResolverProvider, Provider rendererProvider, Provider keyValueStoreProvider, Provider trackingRegistryProvider,
            Provider experimentFlagsProvider, Provider httpClientProvider, Provider networkStateProvider, Provider selectViewBinderProvider,
            Provider windowStateProvider, Provider analyticsProvider, Provider xmlParserProvider) {
        this.configStoreProvider = configStoreProvider;
        this.userProfileProvider = userProfileProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.clockSourceProvider = clockSourceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
        this.renderEngineProvider = renderEngineProvider;
        this.urlResolverProvider = urlResolverProvider;
        this.rendererProvider = rendererProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.trackingRegistryProvider = trackingRegistryProvider;
        this.experimentFlagsProvider = experimentFlagsProvider;
        this.httpClientProvider = httpClientProvider;
        this.networkStateProvider = networkStateProvider;
        this.selectViewBinderProvider = selectViewBinderProvider;
        this.windowStateProvider = windowStateProvider;
        this.analyticsProvider = analyticsProvider;
        this.xmlParserProvider = xmlParserProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in argument order, from config store through XML parser. Each
        // one is called exactly once per get(), and the results are passed straight into a new
        // bundle. If any provider throws, no bundle is created.
        return new ComponentBundle(
                (ConfigStore) configStoreProvider.get(),
                (UserProfile) userProfileProvider.get(),
                (SessionStore) sessionStoreProvider.get(),
                (ClockSource) clockSourceProvider.get(),
                (DeviceInfo) deviceInfoProvider.get(),
                (Logger) loggerProvider.get(),
                (Scheduler) schedulerProvider.get(),
                (RenderEngine) renderEngineProvider.get(),
                (UrlResolver) urlResolverProvider.get(),
                (Renderer) rendererProvider.get(),
                (KeyValueStore) keyValueStoreProvider.get(),
                (TrackingRegistry) trackingRegistryProvider.get(),
                (ExperimentFlags) experimentFlagsProvider.get(),
                (HttpClient) httpClientProvider.get(),
                (NetworkState) networkStateProvider.get(),
                (SelectViewBinder) selectViewBinderProvider.get(),
                (WindowState) windowStateProvider.get(),
                (Analytics) analyticsProvider.get(),
                (XmlParser) xmlParserProvider.get()
        );
    }
}
