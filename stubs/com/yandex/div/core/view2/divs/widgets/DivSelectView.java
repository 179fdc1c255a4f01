/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

import android.graphics.Typeface;

public class DivSelectView {
    public void setTypeface(Typeface typeface) {
        throw new UnsupportedOperationException();
    }
}
