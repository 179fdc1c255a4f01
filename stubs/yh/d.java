/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package yh;

public class d {
    public static Object g(Object descriptor) {
        throw new UnsupportedOperationException();
    }
}
