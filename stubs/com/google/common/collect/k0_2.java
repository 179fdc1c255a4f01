/* Stand-in for Guava collection internals under minified names (Guava is not on the class path), for library branches that no job reaches. */
package com.google.common.collect;

import java.util.List;

public class k0_2<E> {
    public List<Object> t() {
        throw new UnsupportedOperationException();
    }
}
