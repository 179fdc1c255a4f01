/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package functions;

public interface TripleFunction<A, B, C, R> {
    R invoke(A p1, B p2, C p3);
}
