/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package q;

public class d {
    public Object b;
    public Object c;

    public void x(Exception e, boolean thrownByExoMediaDrm) {
        throw new UnsupportedOperationException();
    }
}
