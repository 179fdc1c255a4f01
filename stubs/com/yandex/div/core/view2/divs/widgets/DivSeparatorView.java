/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

public class DivSeparatorView {
    public void setDividerColor(int color) {
        throw new UnsupportedOperationException();
    }

    public void setHorizontal(boolean horizontal) {
        throw new UnsupportedOperationException();
    }
}
