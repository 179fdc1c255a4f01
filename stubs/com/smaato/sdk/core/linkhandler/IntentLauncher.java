/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.linkhandler;

import android.content.Intent;

public class IntentLauncher {
    public static void a(IntentLauncher launcher, Intent intent) {
        throw new UnsupportedOperationException("not available here");
    }
}
