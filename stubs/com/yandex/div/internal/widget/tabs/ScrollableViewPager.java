/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    public ScrollableViewPager(Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }

    public int getCollapsiblePaddingBottom() {
        throw new UnsupportedOperationException();
    }
}
