/*
 * Runs DRM key and provisioning requests on a looper thread and reports each outcome back to the
 * session. handleMessage executes the KeyRequest held in the message: what 1 goes through
 * session.l.d and what 0 through session.l.f. On a KeyRequestException it asks shouldRetryRequest
 * whether to re-post the message after a delay. Outcomes go to session.o as a Pair of request and
 * result under the original what. The released flag, read under this object's lock, stops both
 * retries and delivery.
 */
package drm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Pair;

import g4.d0_2;
import g4.o0_2;

import java.io.FileNotFoundException;
import java.io.IOException;

import s2.v1_2;

public final class DrmSessionHandler extends Handler {
    public final com.google.android.exoplayer2.drm.a_2 session;
    public boolean released;

    public DrmSessionHandler(com.google.android.exoplayer2.drm.a_2 session, Looper looper) {
        super(looper);
        this.session = session;
    }

    public final boolean shouldRetryRequest(Message message, KeyRequestException exception) {
        KeyRequest keyRequest = (KeyRequest) message.obj;
        // Only requests flagged isProvisioning are retried. Any other request fails on its first
        // error.
        if (!keyRequest.isProvisioning) {
            return false;
        }
        // The count lives on the KeyRequest, which the copied message still references, so it
        // keeps growing across retries.
        int errorCount = keyRequest.errorCount + 1;
        keyRequest.errorCount = errorCount;
        // Once the count exceeds the limit returned by session.j.a(3), no further retry is made.
        if (errorCount > session.j.a(3)) {
            return false;
        }
        Object loadId = t3.o_2.b;
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
        Throwable cause;
        if (exception.getCause() instanceof IOException) {
            cause = (IOException) exception.getCause();
        } else {
            Throwable innerCause = exception.getCause();
            cause = new q.b(innerCause);
        }
        o9.d retryPolicy = session.j;
        retryPolicy.getClass();
        long delayMs;
        // A cause of any of these four types is never retried.
        if (!(cause instanceof v1_2) && !(cause instanceof FileNotFoundException) && !(cause instanceof d0_2) && !(cause instanceof o0_2)) {
            int sourceErrorCode = g4.m_2.c;
            boolean found = false;
            // Walks the whole cause chain. A g4.m_2 with code 2008 anywhere in it also rules out a
            // retry.
            for (Throwable current = cause; current != null; current = current.getCause()) {
                if ((current instanceof g4.m_2) && ((g4.m_2) current).b == 2008) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Linear back-off capped at five seconds. The first error retries after 0 ms, the
                // third after 2000 ms, and the seventh or any later one after 5000 ms.
                delayMs = Math.min((errorCount - 1) * 1000, 5000);
            } else {
                delayMs = -9223372036854775807L;
            }
        } else {
            delayMs = -9223372036854775807L;
        }
        // This value, Long.MIN_VALUE + 1, marks the no-retry cases chosen above.
        if (delayMs == -9223372036854775807L) {
            return false;
        }
        synchronized (this) {
            if (!released) {
                // The message is copied because the one being handled is recycled after
                // handleMessage returns. The released check shares this lock with result delivery.
                sendMessageDelayed(Message.obtain(message), delayMs);
                return true;
            }
            return false;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        Object orExecuteProvisioning;
        KeyRequest keyRequest = (KeyRequest) message.obj;
        try {
            int what = message.what;
            if (what != 0) {
                if (what != 1) {
                    // An unknown what throws here and is caught by the generic branch below. It is
                    // therefore logged and posted as the result.
                    throw new RuntimeException();
                }
                com.google.android.exoplayer2.drm.a_2 drmSession = session;
                orExecuteProvisioning = drmSession.l.d(drmSession.m, (x2.u_2) keyRequest.request);
            } else {
                orExecuteProvisioning = session.l.f((x2.v_2) keyRequest.request);
            }
        } catch (KeyRequestException e) {
            Exception exception = e;
            orExecuteProvisioning = exception;
            // When a retry has been scheduled, the method returns early so that this attempt posts
            // no result.
            if (shouldRetryRequest(message, e)) {
                return;
            }
        } catch (Exception e2) {
            i4.n_2.g("DefaultDrmSession", "Key/provisioning request produced an unexpected exception. Not retrying.", e2);
            orExecuteProvisioning = e2;
        }
        o9.d retryPolicy = session.j;
        long requestTimeMs = keyRequest.timeMs;
        retryPolicy.getClass();
        synchronized (this) {
            // After release, outcomes are dropped instead of reaching the session.
            if (!this.released) {
                session.o.obtainMessage(message.what, Pair.create(keyRequest.request, orExecuteProvisioning)).sendToTarget();
            }
        }
    }
}
