/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.UUID;

public class a_2 {
    public e_2 b;
    public q.d c;
    public int e;
    public i4.e_2 i;
    public o9.d j;
    public x2.d0_2 l;
    public UUID m;
    public Handler o;
    public int p;
    public byte[] v;
    public byte[] w;
    public Object x;
    public Object y;

    public void g(boolean allowRetry) {
        throw new UnsupportedOperationException();
    }

    public boolean h() {
        throw new UnsupportedOperationException();
    }

    public void j(Exception e, boolean thrownByExoMediaDrm) {
        throw new UnsupportedOperationException();
    }

    public boolean k() {
        throw new UnsupportedOperationException();
    }

    public void n() {
        throw new UnsupportedOperationException();
    }
}
