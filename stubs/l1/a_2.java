/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package l1;

public class a_2 {
    public static void x(com.facebook.i0_2 behavior, String tag, String message) {
        throw new UnsupportedOperationException();
    }
}
