/*
 * Receives license load and update results, retries and errors from LicenseManager. Every handler
 * has an empty body, so none of these events changes state or is reported by this class.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.pandora.ttlicense2.LicenseManager;

final class LicenseCallback implements LicenseManager.Callback {
    @Override
    public void onLicenseLoadSuccess(String s, String s1) {

    }

    @Override
    public void onLicenseLoadError(String s, Exception e, boolean b) {

    }

    @Override
    public void onLicenseLoadRetry(String s) {

    }

    @Override
    public void onLicenseUpdateSuccess(String s, String s1) {

    }

    @Override
    public void onLicenseUpdateError(String s, Exception e, boolean b) {

    }

    @Override
    public void onLicenseUpdateRetry(String s) {

    }
}
