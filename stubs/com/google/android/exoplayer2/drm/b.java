/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class b {
    public ArrayList m;
    public Handler u;
    public int v;
    public byte[] w;

    public b(UUID uuid, com.google.firebase.messaging.n_2 mediaDrmProvider, x2.z_2 callback, HashMap keyRequestParameters, boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys, o9.d loadErrorHandlingPolicy, long sessionKeepaliveMs) {
        throw new UnsupportedOperationException();
    }
}
