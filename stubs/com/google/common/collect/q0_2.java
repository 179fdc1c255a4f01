/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.google.common.collect;

public class q0_2 {
    public o0_2 entrySet() {
        throw new UnsupportedOperationException();
    }
}
