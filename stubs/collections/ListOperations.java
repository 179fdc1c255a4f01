/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package collections;

import java.util.List;

public class ListOperations {
    public static List<Object> singletonList(Object element) {
        throw new UnsupportedOperationException();
    }

    public static List<Object> build(List<?> list) {
        throw new UnsupportedOperationException();
    }
}
