/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package functions;

import com.smaato.sdk.core.util.fi.NullableFunction;

public class IndexedNullableFunction implements NullableFunction<Object, Object> {
    public IndexedNullableFunction(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object apply(Object value) {
        throw new UnsupportedOperationException();
    }
}
