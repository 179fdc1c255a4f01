/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

public class SmaatoSdkViewDelegate {
    public static void b(SmaatoSdkViewDelegate owner, View view) {
        throw new UnsupportedOperationException();
    }
}
