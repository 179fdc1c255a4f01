/*
 * Base interface that every other callback interface extends. Each method receives an event of
 * type e_2, and five of the six also take a task id. Some add an error string, a value, a JSON
 * object or an a_2 payload.
 */
package callback;

import org.json.JSONObject;

public interface ResultCallback {
    void onEventError(com.ironsource.sdk.data.d.e_2 event, String errorData);

    void onEventWithPayload(com.ironsource.sdk.data.d.e_2 event, String taskId, com.ironsource.sdk.data.a_2 payload);

    void onEventWithValue(com.ironsource.sdk.data.d.e_2 event, String taskId, String value);

    void onEventWithJson(com.ironsource.sdk.data.d.e_2 event, String taskId, String value, JSONObject jsonData);

    void onEventStarted(com.ironsource.sdk.data.d.e_2 event, String taskId);

    void onEventFinished(com.ironsource.sdk.data.d.e_2 event, String taskId);
}
