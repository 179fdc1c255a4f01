/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package gh;

public class c_2 {
    public static Object b(Object context, mh.a_2 member, Object owner) {
        throw new UnsupportedOperationException();
    }
}
