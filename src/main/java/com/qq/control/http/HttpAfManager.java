/*
 * Builds, but does not run, an OkHttp POST call that sends a map of string parameters as a JSON
 * body to a fixed endpoint. getApi goes through the lazily created singleton to createHttpApi.
 * Each call gets a fresh client with 30-second connect, read and write timeouts and retry on
 * connection failure. Release builds bypass any system proxy, while debug builds log full request
 * and response bodies. The caller executes or enqueues the returned Call.
 */
package com.qq.control.http;

import android.util.Log;

import com.tapque.tools.BuildConfig;

import java.net.Proxy;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class HttpAfManager {
    private static final String BASE_URL = "https://gp-iap-api.example/google/iap/check";
    private static final String TEST_URL = "http://192.168.254.3:8018/google/iap/check";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpAfManager instance = null;

    private HttpAfManager() {
    }

    /**
     * Delegates to the shared instance, so calling it on any instance behaves the same.
     */
    public Call getApi(Map<String, String> parm) {
        return getSingleInstance().createHttpApi(parm);
    }

    private Call createHttpApi(Map<String, String> parm) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // The proxy and logging settings are mutually exclusive: release builds go direct, and
        // only debug builds get body logging.
        if (!BuildConfig.DEBUG) {
            okHttpBuilder.proxy(Proxy.NO_PROXY);
        } else {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addInterceptor(loggingInterceptor);
        }

        Request request = null;
        try {
            JSONObject jsonObj = new JSONObject();
            // Copying into a TreeMap inserts the JSON fields in ascending key order. For example,
            // keys b and a are written as a, then b.
            for (Map.Entry<String, String> entry : new TreeMap<>(parm).entrySet()) {
                jsonObj.put(entry.getKey(), entry.getValue());
            }

            RequestBody requestJson = RequestBody.create(JSON, jsonObj.toString());

            String url = BASE_URL;
            Log.e("setAttributionRevenue", "setAttributionRevenue data url===" + url);
            request = new Request.Builder().url(url).post(requestJson).build();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return okHttpBuilder.build().newCall(request);
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static HttpAfManager getSingleInstance() {
        if (instance == null) {
            instance = new HttpAfManager();
        }
        return instance;
    }
}
