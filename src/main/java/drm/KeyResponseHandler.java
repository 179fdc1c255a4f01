/*
 * Applies the outcome of a key or provisioning request to a DRM session; each message carries a
 * Pair of request and result. A what 1 key response is fed to the media DRM, may replace the
 * stored key set id, sets state 4 and notifies listeners. A what 0 provisioning response is given
 * to the media DRM, after which the sessions waiting on provisioning are retried. Failures in
 * either path go to the session's or the provisioning manager's error handler.
 */
package drm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.google.common.collect.o0_2;

import app.connectivity.d0_2;

import java.util.Set;

public final class KeyResponseHandler extends Handler {
    public final com.google.android.exoplayer2.drm.a_2 session;

    public KeyResponseHandler(com.google.android.exoplayer2.drm.a_2 session, Looper looper) {
        super(looper);
        this.session = session;
    }

    @Override
    public final void handleMessage(Message message) {
        Pair pair = (Pair) message.obj;
        Object request = pair.first;
        Object response = pair.second;
        int what = message.what;
        if (what != 0) {
            if (what == 1) {
                com.google.android.exoplayer2.drm.a_2 drmSession = session;
                // The request must be the very object pending in x (reference equality) and h()
                // must hold. Otherwise the response is stale and is ignored, and clearing x makes
                // a repeated delivery a no-op.
                if (request == drmSession.x && drmSession.h()) {
                    drmSession.x = null;
                    if (response instanceof Exception) {
                        // A failed request is reported with false, whereas an exception raised
                        // while applying the response is reported with true.
                        drmSession.j((Exception) response, false);
                        return;
                    }
                    try {
                        byte[] responseData = (byte[]) response;
                        // In mode 3 the response is applied against the stored key set id w.
                        // Listeners then get b(), with no change to state 4 and no a().
                        if (drmSession.e == 3) {
                            com.google.android.exoplayer2.drm.e_2 mediaDrm = drmSession.b;
                            byte[] keySetId = drmSession.w;
                            int sdkInt = d0_2.a;
                            mediaDrm.provideKeyResponse(keySetId, responseData);
                            i4.e_2 dispatchers = drmSession.i;
                            Set listeners;
                            // Take a snapshot under the lock, notify outside of it.
                            synchronized (dispatchers.b) {
                                listeners = dispatchers.d;
                            }
                            for (x2.m_2 listener : (Set<x2.m_2>) listeners) {
                                listener.b();
                            }
                            return;
                        }
                        byte[] provideKeyResponse = drmSession.b.provideKeyResponse(drmSession.v, responseData);
                        int mode = drmSession.e;
                        // A returned key set id replaces w only in mode 2, or in mode 0 when w
                        // already exists, and only if it is non-empty. For example, an empty array
                        // in mode 2 keeps the old w.
                        if ((mode == 2 || (mode == 0 && drmSession.w != null)) && provideKeyResponse != null && provideKeyResponse.length != 0) {
                            drmSession.w = provideKeyResponse;
                        }
                        drmSession.p = 4;
                        i4.e_2 dispatchers = drmSession.i;
                        Set listeners;
                        synchronized (dispatchers.b) {
                            listeners = dispatchers.d;
                        }
                        for (x2.m_2 listener : (Set<x2.m_2>) listeners) {
                            listener.a();
                        }
                    } catch (Exception e) {
                        drmSession.j(e, true);
                    }
                }
            }
        } else {
            com.google.android.exoplayer2.drm.a_2 drmSession = session;
            // A provisioning response counts only for the pending request y, and only while p is 2
            // or h() holds.
            if (request == drmSession.y && (drmSession.p == 2 || drmSession.h())) {
                drmSession.y = null;
                q.d provisioningManager = drmSession.c;
                if (response instanceof Exception) {
                    provisioningManager.x((Exception) response, false);
                    return;
                }
                try {
                    drmSession.b.provideProvisionResponse((byte[]) response);
                } catch (Exception e2) {
                    provisioningManager.x(e2, true);
                    return;
                }
                // The waiting sessions are read out before the set is cleared, so the loop runs
                // over its own list and the set starts empty for later provisioning.
                provisioningManager.c = null;
                o0_2 waitingSessions = o0_2.n((Set) provisioningManager.b);
                ((Set) provisioningManager.b).clear();
                com.google.common.collect.a_2 iterator = waitingSessions.listIterator(0);
                while (iterator.hasNext()) {
                    com.google.android.exoplayer2.drm.a_2 waitingSession = (com.google.android.exoplayer2.drm.a_2) iterator.next();
                    // Only sessions whose k() returns true are restarted with g(true).
                    if (waitingSession.k()) {
                        waitingSession.g(true);
                    }
                }
            }
        }
    }
}
