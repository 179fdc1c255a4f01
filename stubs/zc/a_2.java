/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package zc;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class a_2 {
    public Dispatcher a;

    public static class Dispatcher {
        public List<Function1<String, Unit>> a;
    }
}
