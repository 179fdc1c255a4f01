/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class EventListenerNotifications {
    public static void h(EventListenerNotifications notifications, Consumer consumer) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void l(EventListenerNotifications notifications, InterstitialRequestError error) {
        throw new UnsupportedOperationException("not available here");
    }
}
