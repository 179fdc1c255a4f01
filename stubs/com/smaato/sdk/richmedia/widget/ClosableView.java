/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public class ClosableView {
    public static void a(ClosableView owner, View view) {
        throw new UnsupportedOperationException();
    }
}
