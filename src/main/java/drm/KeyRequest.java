/*
 * Payload for DrmSessionHandler messages: the request, its time, whether it may be retried, and a
 * running count of failed attempts.
 */
package drm;

public final class KeyRequest {
    public int errorCount;
    public final boolean isProvisioning;
    public final Object request;
    public final long timeMs;

    public KeyRequest(long timeMs, boolean isProvisioning, long startTimeMs, Object request) {
        this.timeMs = timeMs;
        this.isProvisioning = isProvisioning;
        this.request = request;
    }
}
