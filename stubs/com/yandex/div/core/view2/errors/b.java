/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.yandex.div.core.view2.errors;

public class b {
    public static void a(b owner, ud.e_2 event) {
        throw new UnsupportedOperationException();
    }
}
