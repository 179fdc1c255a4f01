/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package x2;

import java.util.UUID;

public class d0_2 {
    public Object d(UUID uuid, u_2 request) throws Exception {
        throw new UnsupportedOperationException();
    }

    public Object f(v_2 request) throws Exception {
        throw new UnsupportedOperationException();
    }
}
