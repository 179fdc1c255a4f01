/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ae;

public class l_2 {
    public Object a() {
        throw new UnsupportedOperationException();
    }
}
