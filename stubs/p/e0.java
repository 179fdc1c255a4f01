/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package p;

public interface e0 {
    Object k0(q.e_2 reader, float scale) throws q.b;
}
