/*
 * Releases a session for a manager and callback by passing a com.facebook.internal.o_2 built with
 * this object, together with the manager's handler u, to d0_2.E.
 */
package drm;

import android.os.Handler;

import app.connectivity.d0_2;

public final class ReleasableDrmSession implements x2.o_2 {
    public final x2.m_2 callback;
    public final com.google.android.exoplayer2.drm.b manager;
    public boolean released;
    public x2.j_2 session;

    public ReleasableDrmSession(com.google.android.exoplayer2.drm.b manager, x2.m_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void release() {
        Handler handler = this.manager.u;
        // Throws NullPointerException if the manager has no handler.
        handler.getClass();
        d0_2.E(handler, new com.facebook.internal.o_2(this, 7));
    }
}
