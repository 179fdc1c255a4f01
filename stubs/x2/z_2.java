/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package x2;

public class z_2 {
    public Object d;

    public z_2(String url, boolean forceDefaultUrl, g4.v_2 dataSourceFactory) {
        throw new UnsupportedOperationException();
    }
}
