/*
 * Checked exception that carries neither a message nor a cause.
 */
package drm;

public final class DrmSessionException extends Exception {
}
