/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div;

public class R {
    public static final class id {
        public static final int bitmap_load_references_tag = 0;
    }
}
