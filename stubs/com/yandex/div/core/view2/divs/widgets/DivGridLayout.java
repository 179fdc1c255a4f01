/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import com.yandex.div.core.widget.GridContainer;

public abstract class DivGridLayout extends GridContainer {
    public DivGridLayout(Context context) {
        super(context);
    }
}
