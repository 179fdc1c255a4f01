/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.facebook.appevents;

import android.os.Bundle;

public class l_2 {
    public l_2(String activityName, String applicationId) {
        throw new UnsupportedOperationException();
    }

    public void d(Bundle parameters, String eventName) {
        throw new UnsupportedOperationException();
    }

    public void e(String eventName, Double valueToSum, Bundle parameters, boolean isImplicitlyLogged, Object currentSessionId) {
        throw new UnsupportedOperationException();
    }
}
