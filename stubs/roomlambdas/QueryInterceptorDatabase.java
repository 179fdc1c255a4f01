/*
 * Stand-in for two R8 lambda members of Room's QueryInterceptorDatabase (internal to room-runtime,
 * with no such members there), which a library branch of DispatchTask calls; no job reaches it.
 */
package roomlambdas;

import java.util.List;

public class QueryInterceptorDatabase {
    public static void d(QueryInterceptorDatabase database, String sql, Object[] args) {
        throw new UnsupportedOperationException();
    }

    public static void e(QueryInterceptorDatabase database, String sql, List<Object> args) {
        throw new UnsupportedOperationException();
    }
}
