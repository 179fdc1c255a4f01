/*
 * Keeps an access token and its expiry time in the key-value store under "ac_token" and
 * "ac_token_et", and gets a new token from the register endpoint when one is needed.
 * refreshTokenIfNeeded and refreshTokenAsync both go through refresh, which hands registerToken to
 * a background task. registerToken lets only one register request run at a time and queues the
 * listeners of any calls that arrive meanwhile. onRegisterFinished clears the in-flight flag and
 * gives every queued listener the same outcome. Callers read the stored token through getToken.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.WELDERIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AccessTokenManager {
  private static final AtomicBoolean registering = new AtomicBoolean(false);
  private static final CopyOnWriteArrayList<ShortPlayApi.PrepareListener> pendingCallbacks = new CopyOnWriteArrayList<>();

  public static void refreshTokenIfNeeded() {
    String accessToken = KeyValueStore.getString("ac_token", "");
    long expire = KeyValueStore.getLong("ac_token_et");
    // Refreshes early: with expire = now + 10 hours, expire minus 24 hours is already past, so a
    // new token is requested. Passing isInit = true makes refresh skip its own validity check.
    if (TextUtils.isEmpty(accessToken) || (expire - 24 * 3600 * 1000) < System.currentTimeMillis()) {
      refresh(true, null);
    }
  }

  public static String getToken() {
    return KeyValueStore.getString("ac_token", "");
  }

  public static void refreshTokenAsync(@Nullable final ShortPlayApi.PrepareListener listener) {
    refresh(false, listener);
  }

  public static void registerToken(final ShortPlayApi.PrepareListener listener) {
    // The flag test and the list update share this lock with onRegisterFinished. A listener is
    // either queued before that method takes its snapshot, or it finds the flag cleared and starts
    // a new request.
    synchronized (pendingCallbacks) {
      if (!registering.compareAndSet(false, true)) {
        if (listener != null) {
          pendingCallbacks.add(listener);
        }
        return;
      }
      if (listener != null) {
        pendingCallbacks.add(listener);
      }
    }

    final RequestMetrics metrics = new RequestMetrics();
    metrics.markConnected();
    String uuid = DeviceInfo.getDid();
    // With no device id, a random UUID is used, so the uuid field changes on every such call.
    if (TextUtils.isEmpty(uuid)) {
      uuid = UUID.randomUUID().toString();
    }
    String nonce = CipherKeys.generateNonce();
    // The timestamp is in seconds, while the expiry time is kept in milliseconds.
    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    // Needs ShortPlaySdk to have stored a config. getConfig() returns null until init accepts one,
    // so reading securityKey would throw.
    String signature = CipherKeys.sign(nonce, ShortPlaySdk.getConfig().securityKey, timestamp, uuid);

    JSONObject commonParams = ShortPlayApi.buildCommonParams();
    // If a put fails, the error is swallowed and the request is still sent with the fields added
    // so far.
    try {
      commonParams.put("nonce", nonce);
      commonParams.put("timestamp", timestamp);
      commonParams.put("uuid", uuid);
      commonParams.put("signature", signature);
    } catch (Exception e) {
      // do not show, ignore
    }

    HttpClient.SingletonHolder.instance.sendRequest(metrics, "/ps/access_token/register", commonParams.toString(), new HttpClient.ResultCallback() {
      @Override
      public void onResult(String result) {
        try {
          JSONObject response = new JSONObject(result);
          int code = response.getInt("code");
          String message = response.optString("message");

          // A non-zero server code ends the attempt with the server's code and message, and the
          // stored token is left unchanged.
          if (code != 0) {
            onRegisterFinished(new WELDERIA.ErrorInfo(code, message));
            return;
          }

          JSONObject data = response.getJSONObject("data");
          String accessToken = data.getString("access_token");
          long expire = data.getLong("expire");

          KeyValueStore.putString("ac_token", accessToken);
          // expire is added to the wall clock as a duration in milliseconds. A value of 86400000
          // yields now plus one day, which refreshTokenIfNeeded already treats as due.
          long et = System.currentTimeMillis() + expire;

          SharedPreferences pref = KeyValueStore.getPreferences();
          // The expiry time is written straight to the preferences. When getPreferences returns
          // null, the new expiry is not stored even though the token is.
          if (pref != null) {
            pref.edit().putLong("ac_token_et", et).apply();
          }

          metrics.reportSuccess();

          onRegisterFinished(null);
        } catch (Exception e) {
          // Any parse error, such as a missing "data" object, is reported with code -1.
          onRegisterFinished(new WELDERIA.ErrorInfo(-1, e.getMessage()));
        }
      }

      @Override
      public void onError(IOException ex) {
        WELDERIA.ErrorInfo error = new WELDERIA.ErrorInfo(-1, ex.getMessage());
        metrics.reportFailure(error);
        onRegisterFinished(error);
      }
    });
  }

  /**
   * Listeners run after the lock is released and the flag is already false, so a listener that
   * asks for a refresh starts a fresh request.
   */
  public static void onRegisterFinished(WELDERIA.ErrorInfo error) {
    List<ShortPlayApi.PrepareListener> callbacks;
    synchronized (pendingCallbacks) {
      registering.set(false);
      callbacks = new ArrayList<>(pendingCallbacks);
      pendingCallbacks.clear();
    }
    for (ShortPlayApi.PrepareListener listener : callbacks) {
      if (error != null) {
        listener.onError(error);
      } else {
        listener.onReady();
      }
    }
  }

  private static void refresh(boolean isInit, @Nullable final ShortPlayApi.PrepareListener listener) {
    // On the non-init path, a valid token answers the listener at once on the caller's thread, and
    // no task is queued.
    if (!isInit && isTokenValid()) {
      if (listener != null) {
        listener.onReady();
      }
      return;
    }

    TaskExecutor.execute(new TaskExecutor.NamedTask("register") {
      @Override
      public void run() {
        registerToken(listener);
      }
    });
  }

  private static boolean isTokenValid() {
    String accessToken = KeyValueStore.getString("ac_token", "");
    long expire = KeyValueStore.getLong("ac_token_et");

    // Valid until the exact expiry time, with none of the 24-hour margin that refreshTokenIfNeeded
    // applies.
    return !TextUtils.isEmpty(accessToken) && expire > System.currentTimeMillis();
  }
}
