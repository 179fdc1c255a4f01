/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package collections;

import java.util.Set;
import java.util.List;

public class SetOperations {
    public static Set<Object> plus(Set<?> set, List<?> elements) {
        throw new UnsupportedOperationException();
    }
}
