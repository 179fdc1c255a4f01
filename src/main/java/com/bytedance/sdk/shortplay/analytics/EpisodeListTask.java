/*
 * Background task that loads one play's episode list. It waits for SDK readiness through
 * ShortPlayApi.ensureInitialized, then posts the play id, start index, count and display language
 * to the detail endpoint. The returned episodes become Episode objects sorted by episode index.
 * Outcomes reach the listener as onSuccess with that list, or as onFail with the server's code, or
 * -1 for transport and parse errors.
 */
package com.bytedance.sdk.shortplay.analytics;

import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EpisodeListTask extends TaskExecutor.NamedTask {
    /**
     * Same object that requestEpisodeList gives to the TimedCallback wrapping listener. It is
     * marked queued when the task starts and connected once the SDK is ready.
     */
    final RequestMetrics metrics;
    final ShortPlay play;
    final int index;
    final int count;
    final ShortPlayApi.FeedListListener listener;

    public EpisodeListTask(String name, RequestMetrics metrics, ShortPlay play, int index, int count, ShortPlayApi.FeedListListener listener) {
        super(name);
        this.metrics = metrics;
        this.play = play;
        this.index = index;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Queued is marked before ensureInitialized and connected only inside onReady, so the two
        // marks bracket the readiness wait.
        metrics.markQueued();
        ShortPlayApi.ensureInitialized(new ShortPlayApi.PrepareListener() {
            @Override
            public void onReady() {
                metrics.markConnected();

                JSONObject epi = ShortPlayApi.buildCommonParams();
                try {
                    epi.put("shortplay_id", play.id);
                    epi.put("index", index);
                    epi.put("count", count);
                    // One-element array holding the session id if set, else the device language
                    // tag.
                    epi.put("display_languages", ShortPlayApi.toJsonArray(ShortPlaySdk.sessionId));
                } catch (JSONException ignored) {
                }

                HttpClient.SingletonHolder.instance.sendRequest(metrics, "/ps/shortplay/detail", epi.toString(), new HttpClient.ResultCallback() {
                    @Override
                    public void onError(IOException error) {
                        listener.onFail(new WELDERIA.ErrorInfo(-1, error.getMessage()));
                    }

                    @Override
                    public void onResult(String resp) {
                        WELDERIA.FeedListLoadResult<Episode> result;
                        try {
                            JSONObject root = new JSONObject(resp);
                            int code = root.getInt("code");
                            String message = root.getString("message");
                            // A non-zero code is a server-side failure and is passed on with the
                            // server's own message.
                            if (code != 0) {
                                listener.onFail(new WELDERIA.ErrorInfo(code, message));
                                return;
                            }

                            result = new WELDERIA.FeedListLoadResult<>();

                            // A missing data object throws and becomes a -1 failure; a missing
                            // episodes array just yields an empty list.
                            JSONArray arrayData = root.getJSONObject("data").optJSONArray("episodes");
                            if (arrayData != null) {
                                for (int i = 0; i < arrayData.length(); i++) {
                                    JSONObject item = arrayData.getJSONObject(i);
                                    long id = item.getLong("episode_id");
                                    // This local index shadows the task's requested start index
                                    // for the rest of the loop body.
                                    int index = item.getInt("episode_index");
                                    String vid = item.getString("vid");
                                    String authToken = item.getString("play_auth_token");
                                    Episode episode = new Episode(play, id, index, vid, authToken);
                                    result.dataList.add(episode);
                                }
                            }

                            // Sorted ascending by episode index, whatever order the server used.
                            Collections.sort(result.dataList, ShortPlayApi.getEpisodeComparator());
                        } catch (Exception e) {
                            WelderiaLogger.error("parse response exception", e);
                            listener.onFail(new WELDERIA.ErrorInfo(-1, e.getMessage()));
                            return;
                        }

                        // onSuccess is outside the try, so an exception thrown by the listener is
                        // not reported back as a parse failure.
                        listener.onSuccess(result);
                    }
                });
            }

            @Override
            public void onError(WELDERIA.ErrorInfo errorInfo) {
                listener.onFail(errorInfo);
            }
        });
    }
}
