/*
 * Sends encrypted JSON POSTs to the content server through one shared OkHttp client. sendRequest
 * builds the URL from the configured server and app id, encrypts the body with a fresh salt, and
 * adds the salt and any access token as headers. On reply it decrypts the message field with a key
 * derived from that same salt before handing plain text to the ResultCallback. Metrics, when
 * given, are started before the call is enqueued and marked responded on either outcome.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.bytedance.sdk.shortplay.analytics.ssl.SslHostVerifier;
import com.bytedance.sdk.shortplay.analytics.ssl.SslSocketFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {
    /**
     * Shared OkHttp client, also used directly by ShortPlayApi.postJson for unencrypted posts.
     */
    final OkHttpClient httpClient;
    final MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");

    public interface ResultCallback {
        void onResult(String resp);

        void onError(IOException error);
    }

    /**
     * All four timeouts are 10 seconds. callTimeout also caps the whole call, including redirects
     * and retries, at that total.
     */
    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.hostnameVerifier(new SslHostVerifier());
        builder.sslSocketFactory(new SslSocketFactory(), SslSocketFactory.trustManager);
        httpClient = builder.build();
    }

    public final void sendRequest(RequestMetrics metrics, String path, String body, ResultCallback callback) {
        final String appId = ShortPlaySdk.getConfig().appId;
        Uri reqUri = Uri.parse(buildUrl(path)).buildUpon().appendQueryParameter("app_id", appId).build();
        // Kept in a final local because the response handler below needs the same salt to derive
        // the decryption key.
        final String salt = CipherKeys.newSalt();
        body = encryptBody(body, salt);

        // Only the already encrypted body is logged, and only when the config's debug flag is set.
        DeviceInfo.logLongMessage(body + ", " + salt + "/" + appId);
        Request.Builder builder = new Request.Builder().url(reqUri.toString())
            .header("Salt", salt)
            .post(RequestBody.create(body, jsonMediaType));
        String token = AccessTokenManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("accesstoken", token);
        }
        Request request = builder.build();
        // Metrics are optional; null skips timing both here and on reply.
        if (metrics != null) {
            metrics.start(request);
        }
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (metrics != null) {
                    metrics.markResponded();
                }
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Marked before the callback runs, so the recorded time excludes the callback's
                // own work.
                if (metrics != null) {
                    metrics.markResponded();
                }

                if (callback != null) {
                    int code = response.code();
                    if (code == 200) {
                        try {
                            String msg = null;
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                String raw = responseBody.string();
                                DeviceInfo.logLongMessage(raw);
                                msg = raw;

                                // With an empty salt nothing was encrypted, so the raw body is
                                // delivered. Otherwise the reply is an envelope whose message
                                // field carries the payload.
                                if (!TextUtils.isEmpty(salt)) {
                                    JSONObject resp = new JSONObject(raw);
                                    // From here msg is the message field, not the whole body. A
                                    // plain-JSON message such as {"code":0} is delivered as that
                                    // inner text.
                                    msg = resp.getString("message");

                                    // a message that is not a JSON object is encrypted; fall back to the raw body if it cannot be decrypted
                                    if (!msg.startsWith("{") || !msg.endsWith("}")) {
                                        byte[] encrypted = Base64.decode(msg, Base64.DEFAULT);
                                        byte[] decrypted = CryptoUtil.decrypt(encrypted, CipherKeys.deriveKey(salt));
                                        if (decrypted != null) {
                                            raw = new String(decrypted);
                                        }
                                        msg = raw;
                                    }
                                }
                            }
                            if (null != msg) {
                                callback.onResult(msg);
                            } else {
                                callback.onError(new IOException("response body is null"));
                            }
                        } catch (Exception e) {
                            // Failures while reading, parsing or decrypting, and any exception
                            // thrown by the callback's onResult, are reported through onError
                            // wrapped in an IOException.
                            callback.onError(new IOException(e));
                        }
                    } else {
                        // Non-200 replies are closed here because their body is never read.
                        response.close();
                        callback.onError(new IOException("response code is " + code));
                    }
                }
            }
        });
    }

    /**
     * The content server is the setting "shortplay.server" (a system property), by default the
     * SDK's own.
     */
    private static String buildUrl(String path) {
        // The path is appended without a separator, so it must start with a slash.
        return System.getProperty("shortplay.server", "https://backend.example") + path;
    }

    // encrypts the body with a key derived from the salt and wraps it as {"message": ...}
    private static String encryptBody(String body, String salt) {
        // An empty salt sends the body unencrypted, which matches the reply side skipping
        // decryption in the same case.
        if (TextUtils.isEmpty(salt)) {
            return body;
        }

        String encryptKey = CipherKeys.deriveKey(salt);
        byte[] encrypted = CryptoUtil.encrypt(body.getBytes(), encryptKey);
        // Base64.DEFAULT wraps long output with newlines; these are escaped inside the JSON string
        // below.
        body = Base64.encodeToString(encrypted, Base64.DEFAULT);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("message", body);
            body = jsonObject.toString();
        } catch (JSONException ignored) {
        }
        return body;
    }

    /**
     * Holder idiom: the class initializer builds the client once, on first access, and the JVM
     * makes that initialization thread-safe.
     */
    public static final class SingletonHolder {
        static HttpClient instance = new HttpClient();
    }
}
