/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package i1;

public class g_2 {
    public static void f(boolean expression) {
        throw new UnsupportedOperationException();
    }

    public static void j(boolean expression) {
        throw new UnsupportedOperationException();
    }
}
