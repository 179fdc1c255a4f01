/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package dh;

import java.util.List;

public class z_2 {
    public Object c() {
        throw new UnsupportedOperationException();
    }

    public Named d() {
        throw new UnsupportedOperationException();
    }

    public List<Parameter> h() {
        throw new UnsupportedOperationException();
    }

    public interface Named {
        String e();
    }

    public static class Parameter {
        public Object a;
    }
}
