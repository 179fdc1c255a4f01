/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.google.android.material.sidesheet;

import java.lang.ref.Reference;

public class SideSheetBehavior<V> {
    public Reference<?> p;

    public void h(int state) {
        throw new UnsupportedOperationException();
    }

    public void g(int state) {
        throw new UnsupportedOperationException();
    }
}
