/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class RewardedAdEventListenerNotifications {
    public static void h(EventListener listener, RewardedRequestError error) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void d(RewardedAdEventListenerNotifications notifications, Consumer consumer) {
        throw new UnsupportedOperationException("not available here");
    }
}
