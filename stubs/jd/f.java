/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package jd;

public class f {
    public void m(String text) {
        throw new UnsupportedOperationException();
    }

    public String k() {
        throw new UnsupportedOperationException();
    }
}
