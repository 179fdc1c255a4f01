/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.applovin.exoplayer2.j;

public class b {
    public static int a(com.applovin.exoplayer2.v_2 left, com.applovin.exoplayer2.v_2 right) {
        throw new UnsupportedOperationException();
    }
}
