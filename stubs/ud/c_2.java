/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ud;

import java.util.List;

public class c_2 {
    public Observation a(Object first, Object second) {
        throw new UnsupportedOperationException();
    }

    public static class Observation {
        public List<Object> a;
        public Object d;
        public Object e;
    }
}
