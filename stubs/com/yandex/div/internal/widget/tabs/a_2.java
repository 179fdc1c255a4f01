/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.yandex.div.internal.widget.tabs;

import android.util.SparseArray;

public class a_2 {
    public Owner b;

    public static class Owner {
        public Layout a;
    }

    public static class Layout {
        public Object m;
        public ScrollableViewPager e;
        public SparseArray<Object> h;
        public Factory a;
        public Object i;
    }

    public static class Factory {
        public Object a(Object key) {
            throw new UnsupportedOperationException();
        }
    }
}
