/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package jh;

public class i0_2 {
    public i0_2(Object annotations, dh.e0 supplement, int index, Object owner) {
        throw new UnsupportedOperationException();
    }
}
