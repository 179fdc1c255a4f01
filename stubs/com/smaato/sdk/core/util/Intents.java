/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.util;

import android.content.Context;
import android.content.Intent;

public class Intents {
    public static void a(Context context, Intent intent) {
        throw new UnsupportedOperationException("not available here");
    }
}
