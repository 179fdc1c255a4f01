/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.nativead.view;

import android.view.View;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class RendererHelper {
    public static void a(View view, RichMediaAdContentView contentView) {
        throw new UnsupportedOperationException("not available here");
    }

    public static void b(View view, Runnable action) {
        throw new UnsupportedOperationException("not available here");
    }
}
