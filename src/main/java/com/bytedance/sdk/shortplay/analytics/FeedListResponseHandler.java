/*
 * Parses the list endpoint's reply into a FeedListLoadResult of parsed plays plus the has_more
 * flag. Failures are routed back through the owning FeedListRequest, so they are logged before the
 * task's listener hears of them.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.bytedance.sdk.shortplay.api.WELDERIA;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

final class FeedListResponseHandler implements HttpClient.ResultCallback {
    final FeedListRequest request;

    public FeedListResponseHandler(FeedListRequest request) {
        this.request = request;
    }

    @Override
    public void onError(IOException error) {
        request.onError(new WELDERIA.ErrorInfo(-1, error.getMessage()));
    }

    @Override
    public void onResult(String resp) {
        WELDERIA.FeedListLoadResult result;
        try {
            JSONObject root = new JSONObject(resp);
            int code = root.getInt("code");
            String message = root.getString("message");
            if (code != 0) {
                request.onError(new WELDERIA.ErrorInfo(code, message));
                return;
            } else {
                result = new WELDERIA.FeedListLoadResult<>();
                // has_more is required: a reply without it throws and is reported as a -1 failure.
                result.hasMore = root.getBoolean("has_more");

                // Here data is a top-level array, unlike the episode endpoint's data.episodes. A
                // missing array gives an empty list.
                JSONArray arrayData = root.optJSONArray("data");
                if (arrayData != null) {
                    for (int i = 0; i < arrayData.length(); i++) {
                        ShortPlayParser sp = ShortPlayParser.fromJson(arrayData.getJSONObject(i));
                        result.dataList.add(sp);
                    }
                }
            }
        } catch (Exception e) {
            WelderiaLogger.error("parse response exception", e);
            request.onError(new WELDERIA.ErrorInfo(-1, e.getMessage()));
            return;
        }

        // Success is delivered outside the try, so listener exceptions are not turned into parse
        // errors.
        request.task.listener.onSuccess(result);
    }
}
