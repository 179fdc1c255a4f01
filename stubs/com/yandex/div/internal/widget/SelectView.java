/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.internal.widget;

import android.widget.ListPopupWindow;

public class SelectView {
    public ListPopupWindow r;
}
