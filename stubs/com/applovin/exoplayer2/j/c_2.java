/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.applovin.exoplayer2.j;

public class c_2 {
    public static int c(Integer left, Integer right) {
        throw new UnsupportedOperationException();
    }

    public static int d(Integer left, Integer right) {
        throw new UnsupportedOperationException();
    }
}
