/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package p;

public class h_2 {
    public h_2(ih.a_2 components, ih.e_2 resolver, vf.h_2 parent) {
        throw new UnsupportedOperationException();
    }
}
