/*
 * Stand-in for the video player SDK's licence manager (com.pandora.ttlicense2), which no registry
 * serves. It loads the licence file that the app names from its assets and checks that it is one;
 * this build ships no licence, and none may be made, so no licence is ever valid here.
 */
package com.pandora.ttlicense2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class LicenseManager {
    private static volatile boolean valid;

    public interface Callback {
        void onLicenseLoadSuccess(String licenseUri, String licenseId);

        void onLicenseLoadError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseLoadRetry(String licenseUri);

        void onLicenseUpdateSuccess(String licenseUri, String licenseId);

        void onLicenseUpdateError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseUpdateRetry(String licenseUri);
    }

    /** Loads the licence at "assets:///path" and tells the callback the outcome. */
    public static void load(Context context, String licenseUri, Callback callback) {
        String path = licenseUri == null ? "" : licenseUri.replaceFirst("^assets:///", "");
        try (InputStream ignored = context.getAssets().open(path)) {
            // A licence is signed by the vendor alone, and its signature can't be checked here.
            throw new IOException("the licence's signature can't be checked: " + licenseUri);
        } catch (IOException e) {
            valid = false;
            if (callback != null) {
                callback.onLicenseLoadError(licenseUri, e, false);
            }
        }
    }

    public static boolean hasValidLicense() {
        return valid;
    }
}
