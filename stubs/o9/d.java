/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package o9;

public class d {
    public int a(int dataType) {
        throw new UnsupportedOperationException();
    }
}
