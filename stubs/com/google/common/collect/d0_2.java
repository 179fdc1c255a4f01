/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.google.common.collect;

import java.util.Comparator;

public class d0_2 {
    public static d0_2 f(int result) {
        throw new UnsupportedOperationException();
    }

    public d0_2 a(int left, int right) {
        throw new UnsupportedOperationException();
    }

    public d0_2 b(Object left, Object right, Comparator comparator) {
        throw new UnsupportedOperationException();
    }

    public int e() {
        throw new UnsupportedOperationException();
    }
}
