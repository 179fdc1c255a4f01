/* Stand-in for Guava collection internals under minified names (Guava is not on the class path), for library branches that no job reaches. */
package com.google.common.collect;

import java.util.List;

public class o0_2<E> {
    public static o0_2<Object> n(List<?> list) {
        throw new UnsupportedOperationException();
    }

    public static o0_2<Object> n(java.util.Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    public java.util.Iterator k_4() {
        throw new UnsupportedOperationException();
    }

    public a_2 listIterator(int index) {
        throw new UnsupportedOperationException();
    }
}
