/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.applovin.exoplayer2.g.f;

public class c_2 {
    public static class a_2 {
        public static int b(a_2 left, a_2 right) {
            throw new UnsupportedOperationException();
        }
    }
}
