/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package app.parsing;

public enum Visibility {
    VISIBLE, INVISIBLE, GONE;

    public static class PARSER {
        public static Object create() {
            throw new UnsupportedOperationException();
        }
    }
}
