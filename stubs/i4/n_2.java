/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package i4;

public class n_2 {
    public static void g(String tag, String message, Throwable throwable) {
        throw new UnsupportedOperationException();
    }
}
