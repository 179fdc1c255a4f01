/*
 * Collects device and app facts that the request layer sends: device id, network type, language
 * tag, mobile country and network codes, advertising id, user agent and a SHA-1 of the app's
 * signing certificate. Values are cached in static fields or in KeyValueStore after the first
 * successful lookup, so later calls skip the system services. A lookup that fails leaves the cache
 * empty and is tried again on the next call, except the carrier and advertising-id lookups, which
 * are attempted once per process. It also splits long debug messages into chunks for the logger.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.apm.insight.MonitorCrash;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
    /**
     * Filled only by initCarrierInfo; null until it runs, or for good if no source gives a value.
     */
    private static String mcc;
    private static String mnc;
    private static String userAgent;
    private static String apkSignHash;

    /**
     * In-memory copy of the device id, kept in step with the "did" entry in KeyValueStore.
     */
    private static String deviceId;
    /**
     * Guards initCarrierInfo so the carrier lookup runs at most once, even when several threads
     * call it.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Prefers the id held by the reporter's log instance and saves any non-empty one to the store
     * so it survives restarts. Otherwise it keeps the cached field, then falls back to the stored
     * value. Returns null when no source has an id yet.
     */
    @Nullable
    public static String getDid() {
        IAppLogInstance logInstance = PlayerEventReporter.appLogInstance;
        if (logInstance != null) {
            String newDid = logInstance.getDid();
            if (!TextUtils.isEmpty(newDid)) {
                deviceId = newDid;
                KeyValueStore.putString("did", newDid);
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = KeyValueStore.getString("did", null);
        }

        return deviceId;
    }

    /**
     * Returns the ConnectivityManager type constant of the active network, such as TYPE_WIFI or
     * TYPE_MOBILE, or -1 when there is no app context or no active network.
     */
    public static int getNetworkType() {
        Context context = ShortPlaySdk.getAppContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.getType();
            }
        }

        return -1;
    }

    /**
     * Builds the display-language tag sent with content requests. Only Chinese gets a script
     * suffix, and a zh locale without a script becomes "zh_hans". Every result is lower-cased with
     * the US locale so the device locale cannot change the casing rules.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        if (language.equalsIgnoreCase("zh")) {
            String script = locale.getScript();
            if (!TextUtils.isEmpty(script)) {
                language = textutil.MessageBuilder.join(language, "_", script);
            } else {
                language += "_hans";
            }
        }

        return language.toLowerCase(Locale.US);
    }

    /**
     * Ignores empty ids and ids equal to the current one. A new id is persisted, cached, and
     * pushed into the crash monitor's config when that monitor exists.
     */
    public static void updateDeviceId(String did) {
        if (!TextUtils.isEmpty(did) && !did.equals(deviceId)) {
            KeyValueStore.putString("did", did);
            deviceId = did;

            MonitorCrash monitor = ApmHelper.monitorCrash;
            if (monitor != null) {
                monitor.config().setDeviceId(did);
            }
        }
    }

    // splits long messages into numbered chunks so the log does not truncate them
    public static void logLongMessage(String longMsg) {
        final int maxLine = 3572;

        WELDERIA.Config config = ShortPlaySdk.getConfig();
        // Nothing is logged unless the SDK config exists and its debug flag is set.
        if (!TextUtils.isEmpty(longMsg) && config != null && config.debug) {
            int len = longMsg.length();
            // Chunk count is the length divided by maxLine, rounded up. For a 7145-character
            // message, 7145 / 3572 is 2 remainder 1, so line is 3. The chunks cover 0–3572,
            // 3572–7144 and the final single character, with prefixes "3-1:", "3-2:" and "3-3:".
            int line = len % maxLine == 0 ? len / maxLine : len / maxLine + 1;

            int start = 0;
            int end = maxLine;
            for (int i = 1; i <= line; i++) {
                if (end >= len) {
                    WelderiaLogger.debug(line + "-" + i + ":" + longMsg.substring(start));
                    return;
                }

                WelderiaLogger.debug(line + "-" + i + ":" + longMsg.substring(start, end));
                start = end;
                end = start + maxLine;
            }
        }
    }

    /**
     * Returns the cached code if set, else triggers the one-time carrier lookup. Once that lookup
     * has run, a missing code stays null for the rest of the process.
     */
    public static String getMcc() {
        if (!TextUtils.isEmpty(mcc)) {
            return mcc;
        }
        initCarrierInfo();
        return mcc;
    }

    /**
     * Same pattern as getMcc, sharing the single lookup that fills both codes.
     */
    public static String getMnc() {
        if (!TextUtils.isEmpty(mnc)) {
            return mnc;
        }

        initCarrierInfo();
        return mnc;
    }

    /**
     * Reads the codes from the resource configuration first, where 0 means unset. The telephony
     * service is consulted only when either code is still missing.
     */
    private static void initCarrierInfo() {
        // compareAndSet lets only the first caller proceed. The flag is set before the context
        // check, so a null context at that moment means the lookup is never repeated.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        Context context = ShortPlaySdk.getAppContext();
        if (context == null) {
            return;
        }

        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.mcc != 0) {
            mcc = String.valueOf(configuration.mcc);
        }
        if (configuration.mnc != 0) {
            mnc = String.valueOf(configuration.mnc);
        }

        if (TextUtils.isEmpty(mcc) || TextUtils.isEmpty(mnc)) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = manager.getNetworkOperator();
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = manager.getSimOperator();
            }

            // An operator string is the three-digit country code followed by the network code:
            // "31026" yields mcc "310" and mnc "26". This replaces both codes, even one already
            // taken from the configuration. Strings of four characters or fewer leave earlier
            // values untouched.
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length() > 4) {
                mcc = networkOperator.substring(0, 3);
                mnc = networkOperator.substring(3);
            }
        }
    }

    /**
     * Set before the first advertising-id lookup, so a failed or empty lookup is not retried in
     * this process.
     */
    private static boolean gaidRequested = false;

    /**
     * Returns the stored advertising id if present. Otherwise it makes one synchronous lookup
     * through the Play services client and persists a non-empty result. Any failure is swallowed,
     * and the empty string from the store is returned.
     */
    public static String getGaid() {
        String gaid = KeyValueStore.getString("gaid", "");
        if (TextUtils.isEmpty(gaid) && !gaidRequested) {
            gaidRequested = true;
            Context context = ShortPlaySdk.getAppContext();
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                gaid = adInfo.getId();
                if (!TextUtils.isEmpty(gaid)) {
                    KeyValueStore.putString("gaid", gaid);
                }
            } catch (Exception ignored) {
            }
        }

        return gaid;
    }

    /**
     * Caches the first non-empty user agent: the WebView default, falling back to the http.agent
     * system property. "unknow" is used only when reading that property throws. If the property is
     * simply null, the result stays null and the lookup runs again on the next call.
     */
    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(ShortPlaySdk.getAppContext());
            } catch (Throwable ignored) {
            }

            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = System.getProperty("http.agent");
                } catch (Throwable e) {
                    userAgent = "unknow";
                }
            }
        }

        return userAgent;
    }

    /**
     * Hashes the first signing certificate with SHA-1 and renders it as lowercase hex. Any
     * failure, such as a missing context or no signatures, leaves the cache null so the next call
     * tries again.
     */
    @Nullable
    public static String getApkSignHash() {
        if (TextUtils.isEmpty(apkSignHash)) {
            try {
                Context appContext = ShortPlaySdk.getAppContext();
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
                byte[] bytes = packageInfo.signatures[0].toByteArray();

                StringBuilder sb = new StringBuilder();
                byte[] digest = MessageDigest.getInstance("SHA1").digest(bytes);
                for (byte b : digest) {
                    // OR-ing 0x100 forces a three-digit hex value so a leading zero survives. Byte
                    // 0x0A becomes 0x10A, which prints as "10a", and substring(1, 3) keeps "0a".
                    sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                }

                apkSignHash = sb.toString();
            } catch (Exception ignored) {
            }
        }

        return apkSignHash;
    }
}
