/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.interstitial.viewmodel;

import android.app.Activity;

public class f {
    public static void a(f viewModel, Activity activity) {
        throw new UnsupportedOperationException("not available here");
    }
}
