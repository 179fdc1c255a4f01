/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.google.android.exoplayer2.drm;

public class e_2 {
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new UnsupportedOperationException();
    }

    public void provideProvisionResponse(byte[] response) {
        throw new UnsupportedOperationException();
    }
}
