/*
 * Adapts an OkHttp callback to HttpClient.ResultCallback for plain requests. Transport failures
 * pass straight through, and a 200 reply delivers its body text as is. Any other status closes the
 * response and reports the code as an IOException. Unlike sendRequest, it does no decryption and
 * records no metrics.
 */
package com.bytedance.sdk.shortplay.analytics;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class HttpCallback implements Callback {
    final HttpClient client;
    final HttpClient.ResultCallback callback;

    public HttpCallback(HttpClient client, HttpClient.ResultCallback resultCallback) {
        this.client = client;
        callback = resultCallback;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onError(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (callback != null) {
            int code = response.code();
            if (code == 200) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // string() reads the whole body and closes it, so only the non-200 branch
                    // needs an explicit close.
                    String msg = responseBody.string();
                    callback.onResult(msg);
                } else {
                    callback.onError(new IOException("response body is null"));
                }
            } else {
                response.close();
                callback.onError(new IOException("response code is " + code));
            }
        }
    }
}
