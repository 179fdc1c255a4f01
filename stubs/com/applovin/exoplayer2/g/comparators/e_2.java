/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.applovin.exoplayer2.g.comparators;

import java.util.Comparator;

public class e_2 implements Comparator<Object> {
    public e_2(int kind) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int compare(Object a, Object b) {
        throw new UnsupportedOperationException();
    }
}
