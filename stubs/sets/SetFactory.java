/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package sets;

import java.util.Set;

public class SetFactory {
    public static Set<Object> mutableSetOf(Object[] elements) {
        throw new UnsupportedOperationException();
    }
}
