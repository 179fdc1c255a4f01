/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ce;

public class n_2 {
    public static Object T(Object descriptor) {
        throw new UnsupportedOperationException();
    }

    public static Named s2(Object key, vh.c_2 name) {
        throw new UnsupportedOperationException();
    }

    public interface Named {
        String b();
    }

    public static boolean r1(app.parsing.d0_2 div) {
        throw new UnsupportedOperationException();
    }
}
