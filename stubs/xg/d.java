/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package xg;

public class d {
    public c_2 kind;

    public Object f_4() {
        throw new UnsupportedOperationException();
    }
}
