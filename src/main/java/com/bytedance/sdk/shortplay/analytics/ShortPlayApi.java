/*
 * Static entry points for the content API. Each request method queues a named task on TaskExecutor
 * that waits for SDK readiness through ensureInitialized, builds a JSON body, sends it via
 * HttpClient.sendRequest and reports to a listener. Feed and episode lists wrap the caller's
 * listener in a RequestMetrics.TimedCallback sharing the task's metrics. Play-token refresh writes
 * straight into the Episode, and postJson is a separate unencrypted fire-and-forget path.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.text.TextUtils;

import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortPlayApi {

    /**
     * Fails at once when the init state is 0. In any other state the listener is registered
     * through addInitListener and gets its result via SdkInitCallback.
     */
    public static void ensureInitialized(PrepareListener listener) {
        if (ShortPlaySdk.getInitState() == 0) {
            listener.onError(WELDERIA.ErrorInfo.SDK_NOT_INITIALIZED);
            return;
        }
        ShortPlaySdk.addInitListener(new SdkInitCallback(listener));
    }

    /**
     * Returns a one-element array holding s, or the device language tag when s is null or empty.
     */
    public static JSONArray toJsonArray(String s) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(TextUtils.isEmpty(s) ? DeviceInfo.getLanguage() : s);
        return jsonArray;
    }

    /**
     * Returns null for a null or empty list. When passed to JSONObject.put, null removes the key,
     * so the field is omitted rather than sent as an empty array.
     */
    public static JSONArray toLongJsonArray(List<Long> l) {
        if (l == null || l.isEmpty()) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (Long item : l) {
            jsonArray.put(item);
        }
        return jsonArray;
    }

    /**
     * The puts run in order inside one try, so an exception such as a null app context skips the
     * remaining keys. A null mcc, mnc or signature hash removes that key instead of adding it.
     */
    public static JSONObject buildCommonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mcc", DeviceInfo.getMcc());
            jsonObject.put("mnc", DeviceInfo.getMnc());
            jsonObject.put("package_name", ShortPlaySdk.getAppContext().getPackageName());
            jsonObject.put("apk_sign", DeviceInfo.getApkSignHash());
        } catch (Exception ignored) {
        }

        return jsonObject;
    }

    /**
     * Posts to the given full URL without encryption, salt, app id, token or metrics; results and
     * errors are discarded.
     */
    public static void postJson(JSONObject jsonObject, String url) {
        HttpClient client = HttpClient.SingletonHolder.instance;
        String body = jsonObject.toString();
        // fire-and-forget: the response is ignored
        HttpClient.ResultCallback callback = new HttpClient.ResultCallback() {
            @Override
            public void onError(IOException error) {
            }

            @Override
            public void onResult(String result) {
            }
        };
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, client.jsonMediaType)).build();
        client.httpClient.newCall(request).enqueue(new HttpCallback(client, callback));
    }

    /**
     * Fetches a fresh play token for episode.vid and stores it, with tokenReady, only when it is
     * non-empty. requesting is cleared on every outcome, including a readiness failure.
     */
    public static void requestPlayAuthToken(Episode episode) {
        RequestMetrics metrics = new RequestMetrics();
        TaskExecutor.execute(new TaskExecutor.NamedTask("ref_pla_tok") {
            @Override
            public void run() {
                ShortPlayApi.ensureInitialized(new PrepareListener() {
                    @Override
                    public void onReady() {
                        JSONObject req = new JSONObject();
                        try {
                            req.put("vid", episode.vid);
                        } catch (JSONException ignored) {
                        }

                        HttpClient.SingletonHolder.instance.sendRequest(metrics, "/ps/play_auth_token/get", req.toString(), new HttpClient.ResultCallback() {
                            @Override
                            public void onError(IOException error) {
                                episode.requesting = false;
                            }

                            @Override
                            public void onResult(String resp) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    // The token is read from the top level of the decrypted reply,
                                    // not from a data object.
                                    String authToken = jsonObject.getString("play_auth_token");
                                    if (!TextUtils.isEmpty(authToken)) {
                                        episode.playAuthToken = authToken;
                                        episode.tokenReady = true;
                                    }
                                } catch (Exception e) {
                                    WelderiaLogger.error("parse response exception", e);
                                } finally {
                                    episode.requesting = false;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(WELDERIA.ErrorInfo errorInfo) {
                        episode.requesting = false;
                    }
                });
            }
        });
    }

    /**
     * Checks run in the order page, page size, then listener, so an invalid page with a null
     * listener returns silently. Example: page 0 yields onFail(-1, "index should be great than 0")
     * before pageSize is checked.
     */
    public static void requestFeedList(List<Long> categoryIds, List<Long> shortPlayIds, int page, int pageSize, FeedListListener<ShortPlay> listener) {
        final RequestMetrics metrics;

        if (page <= 0) {
            if (listener != null) {
                listener.onFail(new WELDERIA.ErrorInfo(-1, "index should be great than 0"));
            }
            return;
        } else if (pageSize <= 0) {
            if (listener != null) {
                listener.onFail(new WELDERIA.ErrorInfo(-1, "count should be great than 0"));
            }
            return;
        }

        if (listener == null) {
            WelderiaLogger.warn("request feed list cancelled by listener is null");
            return;
        }

        metrics = new RequestMetrics();
        FeedListTask task = new FeedListTask("req_feed_list",
            metrics,
            categoryIds,
            shortPlayIds,
            page,
            pageSize,
            new RequestMetrics.TimedCallback<>(listener, metrics));
        TaskExecutor.execute(task);
    }

    /**
     * Builds its own metrics and runs an EpisodeListTask. The caller's listener is reached through
     * a TimedCallback built on the same metrics the task marks.
     */
    public static void requestEpisodeList(ShortPlay shortPlay, int index, int count, FeedListListener<Episode> listener) {
        RequestMetrics metrics = new RequestMetrics();
        EpisodeListTask task = new EpisodeListTask("req_epi_list",
            metrics,
            shortPlay, index, count,
            new RequestMetrics.TimedCallback<>(listener, metrics));
        TaskExecutor.execute(task);
    }

    /**
     * Raw-typed accessor used by EpisodeListTask to sort parsed episodes.
     */
    public static Comparator getEpisodeComparator() {
        return episodeComparator;
    }

    /**
     * Orders episodes ascending by index. Equal indices compare as 0, and Collections.sort is
     * stable, so their server order is kept.
     */
    private final static Comparator<Episode> episodeComparator = new Comparator<Episode>() {
        @Override
        public int compare(Episode lhs, Episode rhs) {
            return lhs.index - rhs.index;
        }
    };

    public interface PrepareListener {
        void onReady();

        void onError(WELDERIA.ErrorInfo errorInfo);
    }

    public interface FeedListListener<T> {
        void onSuccess(WELDERIA.FeedListLoadResult<T> result);

        void onFail(WELDERIA.ErrorInfo error);
    }
}
