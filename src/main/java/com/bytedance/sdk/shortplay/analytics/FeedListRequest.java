/*
 * Readiness listener for a FeedListTask. Once the SDK is ready, it sends ids, language and paging
 * to the list endpoint. The reply goes to a FeedListResponseHandler that reports back through
 * onError here, so readiness and response failures share one logged path.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.bytedance.sdk.shortplay.api.WELDERIA;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedListRequest implements ShortPlayApi.PrepareListener {
    final FeedListTask task;

    public FeedListRequest(FeedListTask task) {
        this.task = task;
    }

    @Override
    public void onReady() {
        task.metrics.markConnected();

        JSONObject req = ShortPlayApi.buildCommonParams();
        try {
            // Empty id lists become null, which removes the key, so that filter is left out of the
            // request.
            req.put("category_ids", ShortPlayApi.toLongJsonArray(task.categoryIds));
            req.put("shortplay_ids", ShortPlayApi.toLongJsonArray(task.shortPlayIds));
            req.put("display_languages", ShortPlayApi.toJsonArray(ShortPlaySdk.sessionId));
            req.put("page", task.page);
            req.put("page_size", task.pageSize);
        } catch (JSONException ignored) {
        }

        HttpClient.SingletonHolder.instance.sendRequest(task.metrics, "/ps/shortplay/list", req.toString(), new FeedListResponseHandler(this));
    }

    @Override
    public void onError(WELDERIA.ErrorInfo errorInfo) {
        WelderiaLogger.warn("req fail " + errorInfo);
        task.listener.onFail(errorInfo);
    }
}
