/*
 * Holds the SDK's shared static state and its public entry points. init checks the config, stores
 * the context and config, then runs a background task that sets up crash monitoring, event
 * logging, the video engine and the access token. That task reports the outcome through
 * notifyInitFinished. initState goes from 0 to 1 when init starts, to 2 on success, and back to 0
 * on failure so that init can be retried. Detail-page creation, feed requests, revenue reports and
 * the service check all read the state set by init and setEligibleAudience.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.apm.insight.MonitorCrash;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.shortplay.DefaultDetailPageListener;
import com.bytedance.sdk.shortplay.detail.adapter.EpisodeAdapter;
import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.ss.ttvideoengine.TTVideoEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import n9.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortPlaySdk {
  private static final CopyOnWriteArrayList<WELDERIA.WELDERIAInitListener> initListeners = new CopyOnWriteArrayList<>();
  public static String sessionId;
  private static final AtomicInteger initState = new AtomicInteger(0); // 0: not init, 1: initing, 2: init finished

  /**
   * Defaults to false, so createDetailPageFragment returns null until setEligibleAudience(true) is
   * called.
   */
  public static boolean eligibleAudience;
  private static Context appContext;
  private static WELDERIA.Config config;

  /**
   * Returns null, with a warning, when the play is null, init has not finished, or the audience is
   * not eligible. A null config or listener is replaced by a default.
   */
  @Nullable
  public static ShortPlayFragment createDetailPageFragment(ShortPlay shortPlay, @Nullable WELDERIA.DetailPageConfig pageConfig, @Nullable WELDERIA.ShortPlayDetailPageListener pageListener) {
    if (shortPlay == null) {
      WelderiaLogger.warn("create detail page fail, shortPlay is null");
      return null;
    }
    int state = initState.get();
    if (state != 2) {
      WelderiaLogger.warn("create detail page fail, sdk is not init finished");
      return null;
    }
    if (!eligibleAudience) {
      WelderiaLogger.warn("create detail page fail, " + WELDERIA.ErrorInfo.SDK_NOT_AVAILABLE_BY_AGE_LOWER_THAN_18.msg);
      return null;
    }
    DetailFragment fragment = new DetailFragment();
    fragment.shortPlay = shortPlay;

    if (pageConfig == null) {
      pageConfig = new WELDERIA.DetailPageConfig.Builder().build();
    }

    if (pageListener == null) {
      pageListener = new DefaultDetailPageListener();
    }

    fragment.pageConfig = pageConfig;
    fragment.pageListener = pageListener;
    // Locked only when text entries 1, 2 and 3 are all false. A missing entry counts as true, so
    // entries 1 and 2 set to false with entry 3 absent leaves playback unlocked.
    fragment.playbackLocked = !pageConfig.textVisibility.get(1, true)
            && !pageConfig.textVisibility.get(2, true)
            && !pageConfig.textVisibility.get(3, true);
    return fragment;
  }

  /**
   * The state is set before the listeners run, so a listener that checks getInitState already sees
   * the outcome. The notified listeners are taken off the list, so each queued listener hears one
   * result per attempt.
   */
  private static void notifyInitFinished(WELDERIA.ErrorInfo error) {
    // Success is tested by identity with the SUCCESS constant, so any other ErrorInfo instance
    // takes the failure path.
    if (WELDERIA.ErrorInfo.SUCCESS == error) {
      initState.set(2);
      for (WELDERIA.WELDERIAInitListener welderiaInitListener : initListeners) {
        welderiaInitListener.onInitFinished(true, WELDERIA.ErrorInfo.SUCCESS);
      }
      initListeners.clear();
    } else {
      List<WELDERIA.WELDERIAInitListener> notified = new ArrayList<>(initListeners);
      initListeners.removeAll(notified);
      // Resetting to 0 lets a later init call pass the compareAndSet again.
      initState.set(0);
      for (WELDERIA.WELDERIAInitListener welderiaInitListener : notified) {
        welderiaInitListener.onInitFinished(false, error);
      }
    }
  }

  public static void fetchFeedList(int start, int page, WELDERIA.FeedListResultListener listener) {
    ShortPlayApi.requestFeedList(null, null, start, page, listener);
  }

  /**
   * Example: initTime 1000, startTime 1150 and now 1900 give duration 900 and task_wait_time 150.
   */
  public static void reportInitDuration(long initTime, long startTime) {
    JSONObject params = new JSONObject();

    try {
      params.put("duration", SystemClock.elapsedRealtime() - initTime);
      params.put("task_wait_time", startTime - initTime);
    } catch (JSONException e) {
      // ignore
    }

    PlayerEventReporter.sendEvent("sdk_init", params, null);
  }

  public static void init(Context context, WELDERIA.Config config, WELDERIA.WELDERIAInitListener listener) {
    // Only the caller that moves the state from 0 to 1 goes on. Another caller's listener is
    // answered at once if init is already done, but is not kept while an init is running.
    // addInitListener queues listeners.
    if (!initState.compareAndSet(0, 1)) {
      if (listener == null) return;
      if (initState.get() == 2) {
        listener.onInitFinished(true, WELDERIA.ErrorInfo.SUCCESS);
      }
      return;
    }

    // This call's listener has not been added yet, so only listeners queued earlier hear this
    // failure. The same holds for a null config.
    if (context == null) {
      notifyInitFinished(new WELDERIA.ErrorInfo(-1, "context is null"));
      return;
    }
    ShortPlaySdk.appContext = context;
    // The stored context is replaced by the application context whenever one is available.
    Context applicationContext = context.getApplicationContext();
    if (applicationContext != null) {
      ShortPlaySdk.appContext = applicationContext;
    }
    if (config == null) {
      notifyInitFinished(new WELDERIA.ErrorInfo(-1, "config is null"));
      return;
    }

    if (listener != null) {
      initListeners.add(listener);
    }

    // Each failed check resets the state to 0, and this call's listener, which is now queued, is
    // told why.
    if (TextUtils.isEmpty(config.appId)) {
      notifyInitFinished(new WELDERIA.ErrorInfo(-1, "appId is invalid"));
      return;
    }
    if (TextUtils.isEmpty(config.vodAppId)) {
      notifyInitFinished(new WELDERIA.ErrorInfo(-1, "vodAppId is invalid"));
      return;
    }
    if (TextUtils.isEmpty(config.securityKey)) {
      notifyInitFinished(new WELDERIA.ErrorInfo(-1, "securityKey is invalid"));
      return;
    }
    if (TextUtils.isEmpty(config.licenseAssertPath)) {
      notifyInitFinished(new WELDERIA.ErrorInfo(-1, "licenseAssertPath is empty"));
      return;
    }

    // getConfig() returns the new config only once it has passed every check above.
    ShortPlaySdk.config = config;

    WelderiaLogger.debug("package=" + context.getPackageName());
    WelderiaLogger.debug("appId=" + config.appId);
    WelderiaLogger.debug("vodAppId=" + config.vodAppId);
    WelderiaLogger.debug("securityKey=******");
    WelderiaLogger.debug("licenseAssertPath=" + config.licenseAssertPath);
    WelderiaLogger.debug("version=" + WELDERIA.getVersion());

    // Taken on the calling thread before the task is queued, so reportInitDuration can separate
    // queue wait from the work itself.
    long initTime = SystemClock.elapsedRealtime();
    TaskExecutor.execute(new TaskExecutor.NamedTask("init") {
      @Override
      public void run() {
        long startTime = SystemClock.elapsedRealtime();
        try {
          Context context = getSdkContext();

          // crash monitor
          ApmHelper.hostAppId = getConfig().appId;
          String[] packageNames = {"com.bytedance.sdk.shortplay", "com.ss.ttm", "com.ss.ttvideoengine",
                  "com.ss.mediakit", "com.ss.texturerender", "com.pandora"};
          // Crash monitoring has its own try, so any Throwable here is logged and init goes on
          // without it.
          try {
            String deviceId = DeviceInfo.getDid();
            ApmHelper.monitorCrash = MonitorCrash.initSDK(context, "APM_APP_ID", 1006L, "1.0.0.6", packageNames);
            ApmHelper.monitorCrash.config().setDeviceId(deviceId);
            ApmHelper.monitorCrash.setReportUrl("apm-collector.example");
            ApmHelper.monitorCrash.addTags("host_appid", ApmHelper.hostAppId);
            ApmHelper.monitorCrash.addTags("sdk_version", "1.0.0.6");
            ApmHelper.monitorCrash.config().setChannel("release");
            ApmHelper.callback = new ApmCallback();
            ShortPlayApi.postJson(ApmHelper.buildSessionParams(deviceId),
                    "https://apm-collector.example/monitor/collect/c/session?version_code=1.0.0.6&device_platform=android&aid=APM_APP_ID");
            ApmHelper.PendingAction pendingAction = ApmHelper.pendingAction;
            ApmHelper.pendingAction = null;
            if (pendingAction != null) {
              throw null;
            }
          } catch (Throwable throwable) {
            WelderiaLogger.warn("init Apm fail or not include Apm module, " + throwable.getMessage());
          }

          // event logging
          Context appLogContext = getSdkContext();
          PlayerEventReporter.appLogInstance = AppLog.newInstance();
          InitConfig initConfig = new InitConfig("APPLOG_APP_ID", "welderia");
          initConfig.setUriConfig(1);
          initConfig.setMacEnable(false);
          initConfig.setImeiEnable(false);
          initConfig.setAutoStart(true);
          PlayerEventReporter.appLogInstance.init(appLogContext, initConfig);
          PlayerEventReporter.appLogInstance.addDataObserver(new AppLogObserver());
          // A new session id is generated on each successful pass through this point.
          PlayerEventReporter.sessionId = UUID.randomUUID().toString();

          // video engine
          Context vodContext = getSdkContext();
          TTVideoEngine.setIntValue(1164, 1);
          File cacheDir = new File(vodContext.getCacheDir(), "welderia_video_cache");
          if (!cacheDir.exists()) {
            cacheDir.mkdirs();
          }
          com.android.billingclient.api.g_2 cacheConfig = new com.android.billingclient.api.g_2(vodContext);
          cacheConfig.d_3 = cacheDir.getAbsolutePath();
          cacheConfig.b = 1073741824;
          o9.a_2 vodConfig = new o9.a_2();
          vodConfig.a = vodContext;
          vodConfig.b = getConfig().vodAppId;
          vodConfig.c = "pangleshortplay";
          vodConfig.d = "googleplay";
          vodConfig.e = "assets:///" + getConfig().licenseAssertPath;
          vodConfig.f = new LicenseCallback();
          vodConfig.g = cacheConfig.b();
          b.b(vodConfig.a());
          TaskExecutor.postToMain(new EngineStrategyTask("configVodSdk"));
          TTVideoEngine.setEngineStrategyListener(new EngineStrategyAdapter());

          // refreshTokenIfNeeded only queues the register task, so init finishes without waiting
          // for a token.
          AccessTokenManager.refreshTokenIfNeeded();
          ModuleInitializer.init(getSdkContext());

          // The success is announced before the duration event is sent. A throw anywhere else in
          // this task lands in the catch below and resets the state to 0.
          finishInit(WELDERIA.ErrorInfo.SUCCESS);
          reportInitDuration(initTime, startTime);
        } catch (Throwable throwable) {
          WelderiaLogger.error("init fail", throwable);
          finishInit(new WELDERIA.ErrorInfo(-1, throwable.getMessage()));
        }
      }
    });
  }

  public static void finishInit(WELDERIA.ErrorInfo error) {
    notifyInitFinished(error);
  }

  public static Context getSdkContext() {
    return appContext;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static WELDERIA.Config getConfig() {
    return config;
  }

  public static int getInitState() {
    return initState.get();
  }

  public static void addInitListener(WELDERIA.WELDERIAInitListener listener) {
    // When init has finished, the listener is called at once on the caller's thread, so it must
    // not be null there. Otherwise it is called later from whichever thread finishes init.
    if (initState.get() == 2) {
      listener.onInitFinished(true, WELDERIA.ErrorInfo.SUCCESS);
    } else {
      initListeners.add(listener);
    }
  }

  public static void reportRevenue(WELDERIA.RevenueInfo revenueInfo) {
    WelderiaLogger.debug("reportRevenueInfo: " + revenueInfo);
    // Revenue is tied to the episode and session of the current detail page when one exists.
    // Otherwise those fields are left out or null.
    DetailFragment fragment = DetailFragment.getCurrentInstance();
    Episode episode = null;
    String actionId = null;
    if (fragment != null) {
      EpisodeAdapter currentAdapter = fragment.adapter;
      episode = currentAdapter == null ? null : currentAdapter.getCurrentItem();
      actionId = fragment.sessionId;
    }
    // A null revenueInfo sends nothing.
    if (revenueInfo != null) {
      JSONObject object = new JSONObject();
      try {
        object.put("activity", revenueInfo.revenueType.type);
        object.put("revenue", revenueInfo.dollars);
        object.put("currency", revenueInfo.currency);
        object.put("adnName", revenueInfo.adnName);
        object.put("action_id", actionId);
        // 1 marks revenue related to unlocking, and 2 marks any other revenue.
        object.put("reason", revenueInfo.aboutUnlock ? 1 : 2);
        if (revenueInfo.adFormat != null) {
          object.put("adFormat", revenueInfo.adFormat.type);
        }
        if (episode != null) {
          object.put("shortplay_id", episode.shortPlay.id);
          object.put("vid", episode.vid);
          object.put("index", episode.index);
        }
      } catch (Exception ignore) {
      }
      // Sent even if a put above failed, in which case the fields after the failing one are
      // missing.
      PlayerEventReporter.sendEvent("shortplay_revenue", object, null);
    }
  }

  /**
   * Checks availability by requesting a single episode of a fixed play. Any failure other than the
   * country-not-supported code counts as NETWORK_ERROR, and any success counts as SUPPORT whatever
   * it returns.
   */
  public static void checkPlayStatus(WELDERIA.ServiceCheckResultListener callback) {
    if (callback == null) return;
    WelderiaLogger.debug("checkPlayStatus: " + callback);
    ShortPlayParser shortPlayParser = new ShortPlayParser(101001L, "", 1, 1, "", "");
    ShortPlayApi.requestEpisodeList(shortPlayParser, 1, 1, new ShortPlayApi.FeedListListener<Episode>() {
      @Override
      public void onFail(WELDERIA.ErrorInfo error) {
        WELDERIA.ServiceAvailableResult result;
        if (error.code == WELDERIA.ErrorInfo.ERROR_CODE_CURRENT_COUNTRY_NOT_SUPPORT) {
          result = WELDERIA.ServiceAvailableResult.NOT_SUPPORT;
        } else {
          result = WELDERIA.ServiceAvailableResult.NETWORK_ERROR;
        }
        WelderiaLogger.debug("checkPlayStatus: result is " + result);
        callback.onCheckResult(result);
      }

      @Override
      public void onSuccess(WELDERIA.FeedListLoadResult<Episode> result) {
        WELDERIA.ServiceAvailableResult available = WELDERIA.ServiceAvailableResult.SUPPORT;
        WelderiaLogger.debug("checkPlayStatus: result is " + available);
        callback.onCheckResult(available);
      }
    });
  }

  public static void setSessionId(String sessionId) {
    // Kept apart from PlayerEventReporter.sessionId, which init sets on its own.
    ShortPlaySdk.sessionId = sessionId;
  }

  public static void fetchFeedListByIds(List<Long> shortPlayIds, List<Long> episodeIds, int start, int page, WELDERIA.FeedListResultListener listener) {
    ShortPlayApi.requestFeedList(shortPlayIds, episodeIds, start, page, listener);
  }

  public static void setEligibleAudience(boolean eligible) {
    eligibleAudience = eligible;
    WelderiaLogger.debug("set eligibleAudience to " + eligible);
  }

  public static void clearCache() {
    // Clearing runs on a worker thread, so the caches may not be empty yet when this returns.
    TaskExecutor.execute(new TaskExecutor.NamedTask("clearCache") {
      @Override
      public void run() {
        com.ss.ttvideoengine.TTVideoEngine.clearAllCaches();
      }
    });
  }
}
