/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package jh;

public class o_2 {
    public o_2(Object first, i_2 owner, Object second, boolean hasThird, Object fourth) {
        throw new UnsupportedOperationException();
    }
}
