/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package app.connectivity;

import android.os.Handler;

public class d0_2 {
    public static int a;

    public static void E(Handler handler, Runnable runnable) {
        throw new UnsupportedOperationException();
    }
}
