/*
 * Receives identifier and configuration callbacks from the AppLog SDK and logs each one under the
 * "WELDERIA.AppLogger" tag. It passes device ids to DeviceInfo in two cases: the loaded did at
 * start-up, and the new did from a remote id update. Configuration and A/B payloads are only
 * logged, not applied.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.util.Log;

import com.bytedance.applog.IDataObserver;

import org.json.JSONObject;

final class AppLogObserver implements IDataObserver {
    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        Log.d("WELDERIA.AppLogger", "onIdLoaded() called with: did = [" + did + "], iid = [" + iid + "], ssid = [" + ssid + "]");
        DeviceInfo.updateDeviceId(did);
    }

    @Override
    public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
        Log.d("WELDERIA.AppLogger", "onRemoteIdGet() called with: changed = [" + b + "], oldDid = [" + s + "], newDid = [" + s1 + "], oldIid = [" + s2 + "], newIid = [" + s3 + "], oldSsid = [" + s4 + "], newSsid = [" + s5 + "]");
        // Per the log labels, s1 is the new device id; it is stored even when b says nothing
        // changed.
        DeviceInfo.updateDeviceId(s1);
    }

    @Override
    public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {
        Log.d("WELDERIA.AppLogger", "onRemoteConfigGet() called with: changed = [" + b + "], jsonObject = [" + jsonObject + "]");
    }

    @Override
    public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {
        Log.d("WELDERIA.AppLogger", "onRemoteAbConfigGet() called with: changed = [" + b + "], jsonObject = [" + jsonObject + "]");
    }

    @Override
    public void onAbVidsChange(String s, String s1) {
        Log.d("WELDERIA.AppLogger", "onAbVidsChange() called with: s = [" + s + "], s1 = [" + s1 + "]");
    }
}
