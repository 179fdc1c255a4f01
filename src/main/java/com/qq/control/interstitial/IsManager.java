/*
 * Drives one interstitial slot through an IInAd implementation found by reflection. It keeps a
 * numeric status that its listener advances and that loadInterstitial and showInterstitial read.
 * init must run first: it creates the implementation, reads the ad id from preferences and
 * registers the listener. loadInterstitial throttles repeat requests by status and timestamps.
 * showInterstitial either shows a ready ad and returns 1, or returns a diagnostic code derived
 * from the status. Every callback is forwarded to the optional app listeners and reported to Unity
 * and analytics as one-element JSON arrays.
 */
package com.qq.control.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.control.adsmanager.AdCallbackSteps;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKInit;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.AdLastStatus;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONArray;
import org.json.JSONObject;

public class IsManager {
    /**
     * Stays null if the reflective creation in init fails.
     */
    private IInAd iInAd;
    /**
     * Passed to the implementation only once, inside init, so it must be set before init to affect
     * loading there. showInterstitial also reads it to choose codes and auto-reloads.
     */
    private boolean mAdAutoLoaded = false;
    /**
     * True only after init finds a non-empty ad id. When not auto-loading, it separates code 3202
     * from 3203 in status 1.
     */
    private boolean mInitAdStates;
    /**
     * Status values: 1 idle or reset, 2 request in flight, 3 loaded, 4 load failed, 5 showing, 6
     * closed.
     */
    private int mCurrentInterStatus = 1;
    /**
     * Remains LAST_DEFAULT until the first load result, so status 2 with this value means the very
     * first request (code 3210).
     */
    private AdLastStatus mAdLastInterStatus = AdLastStatus.LAST_DEFAULT;
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.interstitialad.InterImpl";
    private Class classzz = null;
    private String mIsAdId = "";
    private InterAdLoadListener mInterAdLoadListener;//插屏监听
    private InterstitialAdStateListener mInterstitialAdStateListener;
    private int intervalRequestTime = 60;//插屏两次请求时间间隔默认是60s。服务器 sdk_interval_reqtime控制
    /**
     * Set from each loaded ad and reset to 0.0 when an ad shows or fails to play.
     */
    private double adInMaxECpm = 0.0;
    /**
     * Set to zero when a show starts. Elapsed time then equals the current epoch time, far above
     * one hour, so the hold in loadInterstitial no longer applies.
     */
    private long mSystemOneLoadedTime;
    /**
     * Time the last load was dispatched from loadInterstitial; the interval check measures from
     * it.
     */
    private long systemLoadedResultTime;
    /**
     * Set on onInterstitialRequest; reported durations measure from it.
     */
    private long requestTime = 0;

    public void init() {
        try {
            // Needs a public no-argument constructor. Any failure here leaves iInAd null, so later
            // loads do nothing and shows fall through to status codes.
            classzz = Class.forName(INVOKE_CLASS_NAME);
            iInAd = (IInAd) classzz.newInstance();
        } catch (Exception e) {
            log(" InterImpl反射异常 Exception = " + e.toString());
            return;
        }
        mIsAdId = Util_CommPrefers.getAdInterstitialId();
        // Returning here leaves iInAd created but never initialised, with mInitAdStates still
        // false.
        if (TextUtils.isEmpty(mIsAdId)) {
            log("插屏广告ID不能为空");
            return;
        }
        mInitAdStates = true;
        iInAd.init(mIsAdId, mAdAutoLoaded);
        iInAd.setIsManagerListener(listener);
    }

    /**
     * The only listener given to the implementation. Each event updates the status fields, then
     * notifies app listeners, then reports.
     */
    IsManagerListener listener = new IsManagerListener() {
        @Override
        public void onInterstitialLoaded(LtvBean ltvBean, String scenes) {
            // Milliseconds since the request. A request at 10,000 and a load at 12,500 gives
            // 2,500, reported as a duration of 2.5.
            long time = System.currentTimeMillis() - requestTime;
            mSystemOneLoadedTime = System.currentTimeMillis();
            log("onInterstitialLoaded");
            adInMaxECpm = ltvBean.getEcpm();
            mCurrentInterStatus = 3;
            mAdLastInterStatus = AdLastStatus.LAST_LOADED;
            if (mInterAdLoadListener != null)
                mInterAdLoadListener.onLoaded();
            // Notifies Unity of the event name, then reports a task result whose payload comes
            // from thinkingTaskArray.
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "INTERSTITIAL_LOADED").baseReport("task", "result", true, thinkingTaskArray(ltvBean, "", "", scenes, time));
        }

        @Override
        public void onInterstitialPlayFailed(LtvBean ltvBean, int code, String msg, String sdkMsg, String scenes) {
            // A play failure leaves mCurrentInterStatus unchanged.
            long time = System.currentTimeMillis() - requestTime;
            String err = " code = " + code + " msg = " + msg;
            log("onInterstitialPlayFailed" + err);
            if (mInterstitialAdStateListener != null) {
                mInterstitialAdStateListener.onPlayFailed(err);
            }
            adInMaxECpm = 0.0;
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "INTERSTITIAL_PLAY_ERROR").baseReport("task", "error", false, thinkingTaskArray(ltvBean, String.valueOf(code), msg, scenes, time));
        }

        @Override
        public void onInterstitialLoadedFailed(LtvBean ltvBean, int code, String msg, String sdkMsg, String scenes) {
            long time = System.currentTimeMillis() - requestTime;
            log("onInterstitialLoadedFailed " + code + msg);
            mCurrentInterStatus = 4;
            mAdLastInterStatus = AdLastStatus.LAST_NO_FILL;
            String err = "code = " + code + "msg = " + msg;
            if (mInterAdLoadListener != null)
                mInterAdLoadListener.onLoadFailed(err);
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "INTERSTITIAL_FAILED").baseReport("task", "result", false, thinkingTaskArray(ltvBean, String.valueOf(code), msg, scenes, time));
        }

        @Override
        public void onInterstitialRequest(String scenes) {
            requestTime = System.currentTimeMillis();
            log("onInterstitialRequest");
            // Status 2 is what makes loadInterstitial apply the request-interval throttle.
            mCurrentInterStatus = 2;
            // -9999 tells thinkingTaskParams to leave the code field out.
            AdsManager.instance().baseReport("task", "request", true, thinkingTaskParams("", -9999, scenes));
        }

        @Override
        public void onInterstitialShow(LtvBean ltvBean, String scenes) {
            log("onInterstitialShow");
            mCurrentInterStatus = 5;
            if (mInterstitialAdStateListener != null)
                mInterstitialAdStateListener.onOpen();
            adInMaxECpm = 0.0;
            // A time of 0 leaves the duration field out of the impression report.
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "INTERSTITIAL_OPEN").baseReport("show", "impression", true, thinkingTaskArray(ltvBean, "", "", scenes, 0));
        }

        @Override
        public void onInterstitialClose(String scenes) {
            log("onInterstitialClose");
            mCurrentInterStatus = 6;
            if (mInterstitialAdStateListener != null)
                mInterstitialAdStateListener.onClose();
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "INTERSTITIAL_CLOSE").baseReport("task", "adclose", true, thinkingTaskParams("", -9999, scenes));
        }

        @Override
        public void onInterstitialClick(String scenes) {
            log("onInterstitialClick");
            if (mInterstitialAdStateListener != null)
                mInterstitialAdStateListener.onClick();
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "INTERSTITIAL_CLICK").baseReport("click", "adclick", true, thinkingTaskParams("", -9999, scenes));
        }

        @Override
        public void onAdUserLtv(@NonNull LtvBean ltvBean) {
            log("onAdUserLtv");
            // Revenue data goes straight to AdsManager and does not change status.
            AdsManager.instance().ThinkingTaskEvent(ltvBean);
        }
    };

    /**
     * Status 2 is throttled by the remote interval. Status 3 with a ready ad is held for an hour
     * after loading. Every other status loads at once.
     */
    public void loadInterstitial(Activity activity) {
        log("加载插屏广告...");
        interInterceptInfo("ad_request", "插屏广告开始加载..");
        if (mCurrentInterStatus == 2 || mCurrentInterStatus == 3) {
            // the request interval only applies while a request is in flight
            if (mCurrentInterStatus == 2) {
                String remoteIntervalTime = QQSDKInit.instance().getRemoteValue("sdk_interval_reqtime");
                log("SDK_INTERVAL_REQTIME remoteIntervalTime====" + remoteIntervalTime);
                // The value "noinit" and empty strings keep the current interval.
                if (!TextUtils.isEmpty(remoteIntervalTime) && !remoteIntervalTime.equals("noinit")) {
                    try {
                        // If parsing fails, the previous interval stays in use.
                        intervalRequestTime = Integer.parseInt(remoteIntervalTime);
                    } catch (Exception e) {
                        log("sdk_interval_reqtime...转换异常");
                        interInterceptInfo("ad_exception", "服务器配置解析异常(x分钟)");
                    }
                }

                log("当前intervalRequestTime默认60s now====" + intervalRequestTime);
                long now = System.currentTimeMillis();
                float interReloadTime = intervalRequestTime * 1000.0f;
                float time = now - systemLoadedResultTime;
                // With the interval at 60, a dispatch at 0 followed by a call at 45,000 is blocked
                // because 45,000 <= 60,000.
                if (time <= interReloadTime) {
                    interInterceptInfo("ad_request", "2次请求间隔小于服务器配置时间(x分钟)");
                    return;
                }
            }

            if (iInAd.hasIs()) {
                // An ad loaded under an hour ago and still ready is not replaced.
                float isReset = (float) (System.currentTimeMillis() - mSystemOneLoadedTime);
                float hours = (float) (60 * 60 * 1000);
                if (isReset <= hours) {
                    interInterceptInfo("ad_load", "加载成功并且在一小时内不请求广告");
                    log("加载成功并且在一小时内不请求广告");
                    return;
                }
            }
        }

        // The timestamp is recorded before dispatch, so the next interval check counts from this
        // call.
        systemLoadedResultTime = System.currentTimeMillis();

        if (iInAd != null)
            iInAd.loadIs(activity);
    }

    /***
     * 插屏加载结果回调
     * @param initCallback
     */
    public void setInterAdLoadListener(InterAdLoadListener initCallback) {
        this.mInterAdLoadListener = initCallback;
    }

    /***
     * 插屏播放结果回调
     * @param initCallback
     */

    public void setInterstitialAdStateListener(InterstitialAdStateListener initCallback) {
        this.mInterstitialAdStateListener = initCallback;
    }

    /***
     * 显示插屏广告
     * @param scenes 场景
     * @return 插屏显示处理结果 code
     **/

    public int showInterstitial(Activity activity, String scenes) {
        log("插屏广告触发...");
        AdsManager.instance().baseReport("task", "trigger", true, thinkingTaskParams("", -9999, scenes));
        int code;
        if (iInAd != null && iInAd.hasIs()) {
            // Clearing the load time lets the next loadInterstitial skip the one-hour hold.
            mSystemOneLoadedTime = 0;
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("", 1, scenes));
            iInAd.showIs(activity, scenes);
            return 1;
        }
        // When no ad is ready, the code depends on status. 1 gives 3201, 3202 or 3203; 2 gives
        // 3210 or 3213; 3 gives 3240; 4 gives 3250; 5 gives 3220; 6 gives 3230 or 3231; anything
        // else gives 3290.
        switch (mCurrentInterStatus) {
            case 1:
                if (mAdAutoLoaded) {
                    log("自动模式下，聚合尚未初始化完成");
                    code = 3201;
                } else {
                    if (mInitAdStates) {
                        log("非自动模式下，插屏没有调用手动请求");
                        code = 3202;
                    } else {
                        log("非自动模式下，聚合尚未初始化完成");
                        code = 3203;
                    }
                }
                break;

            case 2:
                if (mAdLastInterStatus == AdLastStatus.LAST_DEFAULT) {
                    log("首次插屏广告请求中");
                    code = 3210;
                } else {
                    code = 3213;
                }
                break;

            case 3:
                log("聚合广告加载成功，实际isReady是false");
                if (mAdAutoLoaded) {
                    // In auto mode it retries the load, but the caller still receives the failure
                    // code.
                    loadInterstitial(activity);
                }
                code = 3240;
                break;

            case 4:
                log("聚合广告刚加载失败，状态请求广告之前过早调用has接口");
                if (mAdAutoLoaded) {
                    loadInterstitial(activity);
                }
                code = 3250;
                break;

            case 5:
                log("插屏广告正在播放中");
                code = 3220; //正在由广告在播放
                break;

            case 6:
                if (mAdAutoLoaded) {
                    log("请求过于频繁，插屏广告间隔小于延迟时间");
                    code = 3230;
                } else {
                    log("非自动请求广告模式下，插屏没有请求下一个广告");
                    code = 3231;
                }
                break;

            default:
                code = 3290;
                break;
        }
        AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams("", code, scenes));

        return code;
    }

    public static IsManager getInstance() {
        return IsManager.OmHolder.INSTANCE;
    }

    private void log(Object obj) {
        Util_Loggers.LogE(obj.toString());
    }


    /***
     * 销毁插屏广告
     */

    public void resetInterAds() {
        // Only the status is reset. The last outcome, timestamps and eCPM keep their values.
        mCurrentInterStatus = 1;
        if (iInAd != null) {
            iInAd.destroy();
        }
    }

    /**
     * The holder class is initialised on first access from getInstance, so the JVM creates
     * INSTANCE lazily and once.
     */
    public static final class OmHolder {
        private static final IsManager INSTANCE = new IsManager();

        private OmHolder() {
        }
    }


    /**
     * Builds a one-element array with ad type, request kind and message, and logs it as an
     * inter_intercept event. JSON errors are ignored.
     */
    private void interInterceptInfo(String type, String msg) {
        try {
            JSONArray interReportArray = new JSONArray();//分装json对象
            JSONObject interReportJsonObject = new JSONObject();
            interReportJsonObject.put("ad_type", "inter");
            interReportJsonObject.put("request", type);
            interReportJsonObject.put("msg", msg);
            interReportArray.put(interReportJsonObject);
            QQSDKAnalytics.instance().logTaskEvent("inter_intercept", interReportArray.toString());
        } catch (Exception e) {
        }
    }


    /**
     * Empty strings and a time of 0 are left out, and the duration is in seconds (2,500 ms gives
     * 2.5). If ltvBean or its mediation type is null, the exception is caught before the object is
     * added, so it returns "[]".
     */
    private String thinkingTaskArray(LtvBean ltvBean, String errorCode, String errorMsg, String scenes, long time) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("ad_type", "inter");
            if (!TextUtils.isEmpty(errorCode))
                jsonObject.put("errorcode", errorCode);
            if (!TextUtils.isEmpty(errorMsg))
                jsonObject.put("msg", errorMsg);
            if (0L != time) {
                float reportTime = time / 1000.0f;
                jsonObject.put("duration", reportTime);
            }
            if (!TextUtils.isEmpty(scenes)) {
                jsonObject.put("scenes", scenes);
            }

            if (ltvBean.getMediationType().equals("max") && ltvBean.getAdDuration() != 0) {
                jsonObject.put("ad_duration", ltvBean.getAdDuration());
            }
            jsonArray.put(jsonObject);
        } catch (Exception e) {
        }
        return jsonArray.toString();
    }


    /**
     * The errMsg value is stored under the errorcode key. The object is always added, even if a
     * put fails.
     */
    private String thinkingTaskParams(String errMsg, int code, String scenes) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {
            if (!TextUtils.isEmpty(errMsg))
                jsonObject.put("errorcode", errMsg);
            if (code != -9999)
                jsonObject.put("code", code);
            if (!TextUtils.isEmpty(scenes)) {
                jsonObject.put("scenes", scenes);
            }
            jsonObject.put("ad_type", "inter");
        } catch (Exception e) {
            log("thinkingTaskParams == 扩展参数异常");
        }
        jsonArray.put(jsonObject);
        return jsonArray.toString();
    }

    public double getAdInMaxECpm() {
        return adInMaxECpm;
    }

    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    /**
     * Takes effect for the implementation only if called before init.
     */
    public void setAdAutoLoaded(boolean mAdAutoLoaded) {
        this.mAdAutoLoaded = mAdAutoLoaded;
    }


}
