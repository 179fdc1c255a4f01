/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package app.parsing;

public class Div {
    public DivValue value() {
        throw new UnsupportedOperationException();
    }

    public Object base() {
        throw new UnsupportedOperationException();
    }
}
