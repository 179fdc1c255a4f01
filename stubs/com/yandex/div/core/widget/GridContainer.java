/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class GridContainer extends FrameLayout {
    public GridContainer(Context context) {
        super(context);
    }

    public int getColumnCount() {
        throw new UnsupportedOperationException();
    }

    public void setColumnCount(int count) {
        throw new UnsupportedOperationException();
    }
}
