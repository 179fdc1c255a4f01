/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    public static void a(AppBackgroundAwareHandler handler, Runnable runnable) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void b(AppBackgroundAwareHandler handler) {
        throw new UnsupportedOperationException("not available here");
    }
}
