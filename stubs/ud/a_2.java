/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ud;

import kotlin.jvm.functions.Function2;

public class a_2 {
    public a_2(c_2.Observation observation, Function2<Object, Object, Object> observer, int kind) {
        throw new UnsupportedOperationException();
    }
}
