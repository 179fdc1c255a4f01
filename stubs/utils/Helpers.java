/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package utils;

import java.util.List;

public class Helpers {
    public static Object pagerInfo(Object pager) {
        throw new UnsupportedOperationException();
    }

    public static Object getLazyValue(Object lazyValue, Object property) {
        throw new UnsupportedOperationException();
    }

    public static Object compact(List<?> list) {
        throw new UnsupportedOperationException();
    }
}
