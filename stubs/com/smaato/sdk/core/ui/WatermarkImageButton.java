/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.core.ui;

import android.view.View;

public class WatermarkImageButton {
    public static void a(WatermarkImageButton owner, View view) {
        throw new UnsupportedOperationException();
    }
}
