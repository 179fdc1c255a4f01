/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public class VerificationResourceMapper {
    public static Object b(Verification verification, HashMap<?, ?> resources) {
        throw new UnsupportedOperationException();
    }
}
