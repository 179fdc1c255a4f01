/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package vh;

public class c_2 {
    public boolean d() {
        throw new UnsupportedOperationException();
    }

    public Object e() {
        throw new UnsupportedOperationException();
    }
}
