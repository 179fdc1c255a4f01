/*
 * IOException for a failed key request. It wraps the causing exception and keeps only the response
 * headers from its other arguments.
 */
package drm;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class KeyRequestException extends IOException {
    public final Map responseHeaders;

    public KeyRequestException(g4.o_2 dataSpec, Uri uri, Map responseHeaders, long timeMs, Exception cause) {
        super(cause);
        this.responseHeaders = responseHeaders;
    }
}
