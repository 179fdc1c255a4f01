/* Stand-in for the event-logging SDK's instance (com.bytedance.applog, not served by any registry). */
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public interface IAppLogInstance {
    void init(Context context, InitConfig config);

    void addDataObserver(IDataObserver observer);

    String getDid();

    void onEventV3(String event, JSONObject params);
}
