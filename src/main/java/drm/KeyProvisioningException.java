/*
 * Checked exception that may wrap the exception that caused it.
 */
package drm;

public final class KeyProvisioningException extends Exception {
    public KeyProvisioningException() {
    }

    public KeyProvisioningException(Exception cause) {
        super(cause);
    }
}
