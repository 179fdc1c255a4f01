/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.rules;

public class a0_2 {
    public static Object a, b, c, d, e, f_3, g, h, i, j, k, l, m, n, o, p, q, r, s, t;
}
