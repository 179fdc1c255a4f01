/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.yandex.div.internal.widget.tabs;

import android.view.View;
import android.view.ViewGroup;

public class g_2 {
    public View a;

    public g_2(a_2.Layout layout, ViewGroup group, i_2 tab, int position) {
        throw new UnsupportedOperationException();
    }

    public void a() {
        throw new UnsupportedOperationException();
    }
}
