/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package jh;

import kotlin.jvm.functions.Function1;

public class a_2 {
    public Function1<Object, Object> b;
}
