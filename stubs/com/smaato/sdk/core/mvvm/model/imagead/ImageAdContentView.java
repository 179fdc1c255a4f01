/* Stand-in for Smaato's image ad view (an ad SDK not served), for a library branch of GenericClickListener; no job reaches it. */
package com.smaato.sdk.core.mvvm.model.imagead;

import android.view.View;

public class ImageAdContentView {
    public static void b(ImageAdContentView view, View.OnClickListener listener, View clicked) {
        throw new UnsupportedOperationException();
    }
}
