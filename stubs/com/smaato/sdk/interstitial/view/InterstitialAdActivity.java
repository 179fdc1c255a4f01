/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.interstitial.view;

public class InterstitialAdActivity extends android.app.Activity {

    public static void b(InterstitialAdActivity activity, android.view.View view) {
        throw new UnsupportedOperationException("not available here");
    }
}
