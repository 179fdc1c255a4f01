/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package y2;

import java.util.List;

public class r_2 {
    public static int[] T0(List list) {
        throw new UnsupportedOperationException();
    }

    public static int B(Object projectionKind) {
        throw new UnsupportedOperationException();
    }
}
