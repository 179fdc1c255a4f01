/*
 * Stand-in for the event-logging SDK (com.bytedance.applog), which no registry serves and whose
 * collector is the vendor's server. An instance gets a device id when it starts, kept in its own
 * preferences, tells its observers, and keeps the events it is given, newest last, in place of
 * uploading them.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog implements IAppLogInstance {
    /** The events logged, as (name, params), in order. */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    private final List<IDataObserver> observers = new ArrayList<>();
    private volatile String did;

    public static IAppLogInstance newInstance() {
        return new AppLog();
    }

    @Override
    public void init(Context context, InitConfig config) {
        SharedPreferences prefs = context.getSharedPreferences("applog_" + config.appId, Context.MODE_PRIVATE);
        String id = prefs.getString("did", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("did", id).apply();
        }
        did = id;
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(id, "", "");
        }
    }

    @Override
    public void addDataObserver(IDataObserver observer) {
        observers.add(observer);
        if (did != null) {
            observer.onIdLoaded(did, "", "");
        }
    }

    @Override
    public String getDid() {
        return did;
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        events.add(new Object[]{event, params});
    }
}
