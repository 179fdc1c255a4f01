/*
 * Routes manager-level messages to the session whose id bytes match the message payload.
 */
package drm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.connectivity.d0_2;

import java.util.ArrayList;
import java.util.Arrays;

public final class KeyRequestHandler extends Handler {
    public final com.google.android.exoplayer2.drm.b manager;

    public KeyRequestHandler(com.google.android.exoplayer2.drm.b manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        byte[] sessionId = (byte[]) message.obj;
        // A message with a null id is ignored.
        if (sessionId == null) {
            return;
        }
        // Ids are compared by content with Arrays.equals. n() runs on every session visited before
        // its id is checked, and the loop stops at the first match.
        for (com.google.android.exoplayer2.drm.a_2 drmSession : (ArrayList<com.google.android.exoplayer2.drm.a_2>) this.manager.m) {
            drmSession.n();
            if (Arrays.equals(drmSession.v, sessionId)) {
                // Only what 2 on a session with e 0 and p 4 triggers g(false). Any other match
                // does nothing.
                if (message.what == 2 && drmSession.e == 0 && drmSession.p == 4) {
                    int sdkInt = d0_2.a;
                    drmSession.g(false);
                    return;
                }
                return;
            }
        }
    }
}
