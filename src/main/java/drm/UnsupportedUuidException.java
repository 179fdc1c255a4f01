/*
 * Exception whose message names the unsupported UUID.
 */
package drm;

import java.util.UUID;

public final class UnsupportedUuidException extends Exception {
    public UnsupportedUuidException(UUID uuid) {
        super("Media does not support uuid: " + uuid);
    }
}
