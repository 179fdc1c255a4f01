/* Stand-in for Guava collection internals under minified names (Guava is not on the class path), for library branches that no job reaches. */
package com.google.common.collect;

import java.util.List;

public class o0_2<E> {
    public static o0_2<Object> n(List<?> list) {
        throw new UnsupportedOperationException();
    }
}
