/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package zc;

public interface d {
    void a(Object value);

    void b(e_2 updater);
}
