/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package sd;

public class j_2 {
    public j_2(int kind) {
        throw new UnsupportedOperationException();
    }
}
