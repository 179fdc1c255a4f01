/*
 * Sends game analytics to the ThinkingData SDK: lifecycle, install, launch, click, show,
 * page-view, task and purchase events, plus user properties. initThinkingData must run first; it
 * creates the SDK client, caches device and attribution values through initArgs, starts a session,
 * and logs install and launch events. Every tracked event goes through logThinkingDataEvent, which
 * merges the caller's fields with the shared parameters from getArgs. The shared state is the
 * session id, the sessionStep counter and the newSession counter. resetSession renews them, and
 * each event method increments sessionStep before building its payload. An activity lifecycle
 * callback turns resume and stop of the game activity into launch and end events.
 */
package com.qq.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.qq.control.ABTest;
import com.qq.control.Interface.IAnalytics;
import com.qq.control.QQSDKAttribution;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.documentfile.Util_File;
import com.qq.tools.internal.Util_Density;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance, reached through instance(), acts as the IAnalytics implementation; all
 * state lives in its fields.
 */
public class ThinkingManager implements IAnalytics {

    /**
     * Starts empty so that initArgs loads the persisted user id; setUserId replaces it and
     * persists it.
     */
    private String mUserId              = "";
    private String mAppId;
    private String mAppName;
    /**
     * Default version reported as tbsdk_version in events and user properties; setSdkVersion
     * overrides it.
     */
    private String mSdkVersion          = "2.1.1.0";
    private String mPackageName;
    private String mDeviceId;
    private String mImei;
    private String mUuId;
    private String mCarrier;
    private String mNetworkType;
    private String mScreenWidth;
    private String mScreenHeight;
    private String mScreenDensity;
    private String mCurrentBattery;
    private String mIsPowerSave;
    private String mAvailTotalSpace;
    private String mDiskSpace;
    private String mTotalMemory;
    private String mAvailMemory;
    private String mLanguageName;
    private String mLanguageCode;
    private String mCountryCode;
    private String mUserAgent;
    private String mAppVersion;
    private String mCpu64bits;
    private String mCpuCount;
    private String mCpuType;
    private String mOaId;
    /**
     * Install time in epoch milliseconds; 0 means not yet known, and initArgs then reads it from
     * preferences.
     */
    private long   mInstallTime;
    private String mAttrNetwork;
    private String mAttrCampaign;
    private String mAttrAdgroup;
    private String mAttrCreative;
    private String mAttrTracker;
    /**
     * Count of launch events since the last resetSession; 0 marks the next launch or resume event
     * as a new session.
     */
    private int newSession;
    /**
     * Selects the launch reason in initThinkingData: 1 user, 2 remote, 3 local, 4 url; any other
     * value falls back to "user".
     */
    private int mReasonFlag = 1;
    @SuppressLint("StaticFieldLeak")
    public static ThinkingManager instance;
    private ThinkingAnalyticsSDK mThinkingAnalyticsSDK;
    private String userSession;
    /**
     * Per-session event counter, sent as session_step; resetSession sets it to 0, so the first
     * event after a reset reports 1.
     */
    private int sessionStep;
    public static ThinkingManager instance(){
        // Lazily creates the shared instance on first access; later calls return the same object.
        if (instance == null){
            instance = new ThinkingManager();
        }
        return instance;
    }
    /**
     * When true, initThinkingData registers the activity lifecycle callback;
     * closeRegisterLifeCycle must run before initThinkingData to prevent that.
     */
    private boolean  isEnableRegister  = true;
    
    String mPageName;
    String mPageArgs;
    String  mGAdId;
    
    @Override
    public void addUserProperty(String json) {
        if (mThinkingAnalyticsSDK != null){
            // Parses the string with Util_Time.stringToJsonObject and delegates to the JSONObject
            // overload, which adds the common app fields.
            addUserProperty(Util_Time.stringToJsonObject(json));
        }else {
            Util_Loggers.LogE("收仓请先初始化数数");
        }
    }
    
    @Override
    public void addUserProperty(JSONObject jsonObject) {
        if (mThinkingAnalyticsSDK != null){
            // addUserPropertyCommArgs writes the distinct id, app id, name, package and versions
            // into the caller's object, then the SDK's user_add sends it.
            JSONObject jsonObject1 = addUserPropertyCommArgs(jsonObject);
            mThinkingAnalyticsSDK.user_add(jsonObject1);
        }else {
            Util_Loggers.LogE("收仓请先初始化数数");
        }
    }
    
    @Override
    public void applicationDidBecomeActive() {
        Util_Loggers.LogE("applicationDidBecomeActive isBegin = "+isBegin);
        // isBegin is only true after a background event, so the first resume following
        // initThinkingData does not log a second launch event.
        if (isBegin) {
            isBegin = false;
            //重置session_id
            long expend = Util_Time.getTimeExpend(mStartAppTime, System.currentTimeMillis());
            // Measures from the moment the app went to background; only a gap above 60, in the
            // units Util_Time.getTimeExpend returns, starts a new session id and step count.
            if (expend > 60) {
                resetSession();
            }
            // Logged after a possible reset, so after a long absence this resume becomes step 1 of
            // a new session and is flagged is_newsession "new".
            logLaunchEventWithType("resume", "user", null);
        }
    }
    
    @Override
    public void applicationDidEnterBackground() {
        // Arms applicationDidBecomeActive for the next resume; the end event and the timestamp
        // below give it the duration to compare.
        isBegin = true;
        Util_Loggers.LogE("applicationDidEnterBackground isBegin = "+isBegin);
        logEndEventWithArgs(null);//埋点离开游戏事件
        // Recorded after the end event so the next resume can measure how long the app stayed in
        // the background.
        mStartAppTime = System.currentTimeMillis();
    }
    
    @Override
    public String getDistinctId() {
        if (mThinkingAnalyticsSDK != null){
            return mThinkingAnalyticsSDK.getDistinctId();
        }else {
            // Returns an empty string instead of null before the SDK exists.
            return "";
        }
    }
    
    @Override
    public void initThinkingData(Context context, String appName, String appId, String serverUrl) {
        Util_Loggers.LogE("数仓开始初始化");
        if (isEnableRegister){
            //注册Unity相关事件监听
            registerLifeCycle();
        }
        // Reads the DEBUG_MODEL manifest flag; when true, the SDK is pointed at the test endpoint
        // regardless of serverUrl.
        boolean isDebugModel = Util_File.readValueFromManifestForBool(context, "DEBUG_MODEL");
        // Name and id are updated on every call, even when the SDK already exists and is not
        // recreated below.
        mAppName = appName;
        //需要在前面加上“tb_”
        mAppId = "tb_" + appId;
        //初始化sdk
        if (mThinkingAnalyticsSDK == null && !TextUtils.isEmpty(appId)){
            //初始化数仓
            if (isDebugModel) {
                mThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(context, mAppId, "http://test.sdk.example/");
            } else {
                // An empty serverUrl selects the default production endpoint; otherwise the
                // caller's URL is used.
                if (serverUrl.equals("")) {
                    mThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(context, mAppId, "https://tb.sdk.example/");
                } else {
                    mThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(context, mAppId, serverUrl);
                }
            }
            Util_Loggers.LogE("数仓初始化成功");
            //保存DistinctId
            ToolsUtil.setDistinctId(mThinkingAnalyticsSDK.getDistinctId());
            setThinkingDataAutoTrack();//设置数仓预制事件上报
            // On first install, mInstallTime is set to now before initArgs, so initArgs skips its
            // stored-value fallback (it only reads preferences when the value is 0).
            if (Util_CommPrefers.getFirstInstall()) {
                mInstallTime = System.currentTimeMillis();
            }
            // Must run before resetSession and before any event, because getArgs and the user
            // property builders read the fields it fills.
            initArgs(context);//初始化埋点中用到的所有参数
            // Starts the first session, so the install event and the launch event below share the
            // new session id and the launch reports session_step 1.
            resetSession();//初始化重置session
            ABTest.instance().setAB();
            // Checked a second time because saveFirstInstall below clears the first-install state;
            // both checks therefore see the same value during this call.
            if (Util_CommPrefers.getFirstInstall()) {
                //保存安装时间
                Util_CommPrefers.setFirstInstallDate("tb_installTime", mInstallTime);
                Util_CommPrefers.saveFirstInstall();
                logInstallEvent();//安装
                // 设置用户属性首次上传
                setUserProperty(setUserPropertyOnce(), false);
            } else {
                // 设置用户属性非首次上传上传
                setUserProperty(setUserPropertyTimes(), false);
            }
            String reason = "user";
            // Example: with setReasonFlag(3) called before initialization, the launch event
            // carries reason "local"; an unmatched value such as 7 keeps "user".
            switch (mReasonFlag) {
                case 1:
                    reason = "user";
                    break;
                case 2:
                    reason = "remote";
                    break;
                case 3:
                    reason = "local";
                    break;
                case 4:
                    reason = "url";
                    break;
            }
            // The first launch after resetSession has newSession 0, so it is tagged "new" and
            // triggers an SDK flush.
            logLaunchEventWithType("launch", reason, null);//启动游戏事件
        }else {
            Util_Loggers.LogE("请先初始化数数");
        }
        
        //获取google_ad_id
        if (ConfigurationList.getJsonRootBean().isGp()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Fetched on a background thread; until setGAdId runs, events and the
                        // first-install user properties carry the previous mGAdId, which is null
                        // unless setGAdId was called earlier.
                        String adId = AdvertisingIdClient.getGoogleAdId(context);
                        if (TextUtils.isEmpty(adId)) {
                            // When no id is returned, falls back to the last id saved in
                            // preferences; a non-empty id replaces that saved value.
                            adId = Util_CommPrefers.getGpsAdId();
                        } else {
                            Util_CommPrefers.setGpsAdId(adId);
                        }
                        setGAdId(adId);
                        Util_Loggers.LogE("adId ===========" + adId);
                    } catch (Exception e) {
                        // Failures are only logged; mGAdId keeps its previous value.
                        Util_Loggers.LogE("adId 异常=========== msg = " + e.getMessage());
                    }
                }
            }).start();
        }
    }
    
    @Override
    public void logClickEvent(String action, String params) {
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","click");
            // The action is lower-cased with Locale.ROOT both here and in the event name, so
            // casing differences map to one event; action must be non-null.
            jsonObject.put("action",action.toLowerCase(Locale.ROOT));
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logClickEvent putparams异常");
        }
        // Example: action "Play" produces event "click_play" with action "play".
        logThinkingDataEvent("click_" + action.toLowerCase(Locale.ROOT), jsonObject);
    }
    
    @Override
    public void logClickEventWithPage(String page, String action, String btnId, String params) {
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","click");
            jsonObject.put("page",page);
            // Page variants keep the original casing and join action and button with a double
            // underscore.
            jsonObject.put("action",action+"__"+btnId);
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logClickEventWithPage putparams异常");
        }
        // Example: app name "demo", page "home", action "tap", btnId "start" give event
        // "demo_click_home_tap__start".
        logThinkingDataEvent(mAppName + "_click_" + page + "_" + action + "__" + btnId, jsonObject);
    }
    
    @Override
    public void logLaunchEventWithType(String m_type, String reason, String params) {
        Util_Loggers.LogE("logLaunchEventWithType reason = "+reason);
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","launch");
            jsonObject.put("e_type",m_type);
            jsonObject.put("reason",reason);
            // newSession is 0 only for the first launch event after resetSession; that event is
            // flushed right away, later ones are tagged "old".
            if (newSession == 0) {
                //新会话立即上报
                jsonObject.put("is_newsession", "new");
                if(mThinkingAnalyticsSDK != null) {
                    // The flush runs before this launch event is tracked, so it sends the events
                    // already queued.
                    mThinkingAnalyticsSDK.flush();
                }
            } else {
                jsonObject.put("is_newsession", "old");
            }
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logLaunchEventWithType putparams异常");
        }
        logThinkingDataEvent(mAppName + "_launch", jsonObject);
        // Starts the SDK timer for the app's end event, so the end event logged on background
        // measures from this launch or resume.
        logThinkingDataEventTime(mAppName + "_end");
        // Incremented after use so only the first launch event after a reset counts as new.
        newSession++;
    }
    
    @Override
    public void logPageViewBeginEvent(String pageName, String params) {
        // params is expected to be a JSON array string; if it does not parse as an array, it is
        // stored unchanged.
        JSONArray jsonArray = Util_Time.stringToJsonArray(params);
        if (jsonArray != null){
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // If an element has an access_type key, that value is overwritten with
                    // "other", the rewritten array is stored in mPageArgs, and the method returns
                    // without tracking a pvbegin event.
                    if (jsonObject.has("access_type")){
                        jsonObject.put("access_type", "other");
                        mPageArgs = jsonArray.toString();
                        return;
                    }
                    mPageArgs = params;
                } catch (Exception e) {
                    mPageArgs = params;
                }
            }
        }else {
            mPageArgs = params;
        }
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","pvbegin");
            jsonObject.put("action",pageName.toLowerCase(Locale.ROOT));
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logPageViewBeginEvent putparams异常");
        }
        logThinkingDataEvent("pvbegin_" + pageName.toLowerCase(Locale.ROOT), jsonObject);
        // Starts the SDK timer for the matching pvend event name, so logPageViewEndEvent with the
        // same page (compared in lower case) carries the page duration.
        logThinkingDataEventTime("pvend_" + pageName.toLowerCase(Locale.ROOT));
    }
    
    @Override
    public void logPageViewBeginEventWithPage(String page, String params) {
        // Remembers the current page until logPageViewEndEventWithPage clears it.
        mPageName = page;
        JSONArray jsonArray = Util_Time.stringToJsonArray(params);
        // Same access_type handling as logPageViewBeginEvent, including the early return that
        // skips the event.
        if (jsonArray != null){
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("access_type")){
                        jsonObject.put("access_type", "other");
                        mPageArgs = jsonArray.toString();
                        return;
                    }
                    mPageArgs = params;
                } catch (Exception e) {
                    mPageArgs = params;
                }
            }
        }else {
            mPageArgs = params;
        }
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","pvbegin");
            jsonObject.put("page",page);
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logPageViewBeginEventWithPage putparams异常");
        }
        logThinkingDataEvent(mAppName + "_pvbegin_" + page, jsonObject);
        // Example: app "demo", page "Shop" starts the timer for "demo_pvend_Shop"; the end call
        // must use the same casing, since these names are not lower-cased.
        logThinkingDataEventTime(mAppName + "_pvend_" + page);
    }
    
    @Override
    public void logPageViewEndEvent(String page, String params) {
        // Clears the page args stored by the begin call before logging the end.
        mPageArgs = null;
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","pvend");
            jsonObject.put("action",page.toLowerCase(Locale.ROOT));
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logPageViewEndEvent putparams异常");
        }
        // Tracking this name ends the timer started by logPageViewBeginEvent for the same
        // lower-cased page.
        logThinkingDataEvent("pvend_" + page.toLowerCase(Locale.ROOT), jsonObject);
    }
    
    @Override
    public void logPageViewEndEventWithPage(String page, String params) {
        // Clears both values stored by logPageViewBeginEventWithPage.
        mPageName = null;
        mPageArgs = null;
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","pvend");
            jsonObject.put("page",page);
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logPageViewEndEventWithPage putparams异常");
        }
        logThinkingDataEvent(mAppName + "_pvend_" + page, jsonObject);
    }
    
    @Override
    public void logShowEvent(String params, String extras) {
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","show");
            // The first argument is used as the action name, not as params; extras become the
            // params field.
            jsonObject.put("action",params.toLowerCase(Locale.ROOT));
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(extras)){
                jsonObject.put("params",extras);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logShowEvent putparams异常");
        }
        logThinkingDataEvent("show_" + params.toLowerCase(Locale.ROOT), jsonObject);
    }
    
    @Override
    public void logShowEventWithPage(String page, String pageName, String uiName, String params) {
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","show");
            // Only the page field is lower-cased; the event name below keeps the caller's casing.
            jsonObject.put("page",page.toLowerCase(Locale.ROOT));
            jsonObject.put("action",pageName+"__"+uiName);
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logShowEventWithPage putparams异常");
        }
        logThinkingDataEvent(mAppName + "_show_" + page + "_" + pageName + "__" + uiName, jsonObject);
    }
    
    @Override
    public void logTaskEvent(String params, String extras) {
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","task");
            jsonObject.put("action",params.toLowerCase(Locale.ROOT));
            jsonObject.put("session_step",String.valueOf(sessionStep));
            // Unlike the other event methods, an empty JSON array string "[]" is also left out of
            // the payload.
            if (!TextUtils.isEmpty(extras) && !extras.equals("[]")){
                jsonObject.put("params",extras);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logTaskEvent putparams异常");
        }
        logThinkingDataEvent("task_" + params.toLowerCase(Locale.ROOT), jsonObject);
    }
    
    @Override
    public void logTaskEventWithPage(String page, String pageName, String uiName, boolean status, String params) {
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type","task");
            jsonObject.put("page",page);
            jsonObject.put("action",pageName+"__"+uiName);
            // Status is sent as the string "1" for success and "-1" for failure.
            if (status){
                jsonObject.put("status","1");
            }else {
                jsonObject.put("status","-1");
            }
            jsonObject.put("session_step",String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)){
                jsonObject.put("params",params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logTaskEventWithPage私参put异常");
        }
        logThinkingDataEvent(mAppName + "_task_" + page + "_" + pageName + "__" + uiName, jsonObject);
    }
    
    @Override
    public void onFlush() {
        // Does nothing before initialization.
        if (mThinkingAnalyticsSDK != null){
            mThinkingAnalyticsSDK.flush();
        }
    }
    
    @Override
    public void purchaseAppContent(String iapId, double price, String currency, String pageSource) {
        try {
            // Wraps the purchase details in a one-element JSON array string and sends them as
            // params of a successful store task event.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("store_iap_id",iapId);
            jsonObject.put("com_iap_price",price);
            jsonObject.put("iap_currency",currency);
            jsonObject.put("iap_page_source",pageSource);
            jsonArray.put(jsonObject);
            // Example: app "demo" produces event "demo_task_store_content__iap" with status "1".
            logTaskEventWithPage("store", "content", "iap", true,jsonArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("数仓内购上报异常 msg = "+e.getMessage());
        }
    }
    
    @Override
    public void setThinkingDataDebugLog() {
        if (mThinkingAnalyticsSDK != null){
            // Enables the SDK's log output globally through a static call, but only once an
            // instance exists.
            ThinkingAnalyticsSDK.enableTrackLog(true);
        }
    }
    
    @Override
    public void subscribeAppContent(String iapId, String times, double price, String currency, String pageSource) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sub_iap_id",iapId);
            jsonObject.put("sub_time",times);
            jsonObject.put("sub_price",price);
            jsonObject.put("sub_currency",currency);
            jsonObject.put("sub_page_source",pageSource);
            jsonArray.put(jsonObject);
            // Same path as purchaseAppContent; the event name ends in "content__subscribe".
            logTaskEventWithPage("store", "content", "subscribe", true,jsonArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("数仓订阅上报异常 msg = "+e.getMessage());
        }
    }
    
    @Override
    public void updateTrackerNetwork(String network, String campaign, String adGroup, String creative, String tracker, String install_timestamp) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only non-empty values are kept: each one goes into the user property payload, into
            // preferences, and into the field that getArgs reads; empty ones leave the earlier
            // value in place.
            if (!TextUtils.isEmpty(network)) {
                jsonObject.put("network", network);
                Util_CommPrefers.saveUserProperty("tb_network", network);
                mAttrNetwork = network;
            }
            if (!TextUtils.isEmpty(campaign)) {
                jsonObject.put("campaign", campaign);
                Util_CommPrefers.saveUserProperty("tb_campaign", campaign);
                mAttrCampaign = campaign;
            }
            if (!TextUtils.isEmpty(adGroup)) {
                jsonObject.put("adGroup", adGroup);
                Util_CommPrefers.saveUserProperty("tb_adgroup", adGroup);
                mAttrAdgroup = adGroup;
            }
            if (!TextUtils.isEmpty(creative)) {
                jsonObject.put("creative", creative);
                Util_CommPrefers.saveUserProperty("tb_creative", creative);
                mAttrCreative = creative;
            }
            if (!TextUtils.isEmpty(tracker)) {
                jsonObject.put("tracker", tracker);
                Util_CommPrefers.saveUserProperty("tb_tracker", tracker);
                mAttrTracker = tracker;
            }
            // The install timestamp is persisted and sent as a user property but kept in no field,
            // so events never carry it.
            if (!TextUtils.isEmpty(install_timestamp)) {
                jsonObject.put("install_timestamp", install_timestamp);
                Util_CommPrefers.saveUserProperty("tb_install_timestamp", install_timestamp);
            }
            // Sent with user_set; without an SDK this only logs, but the saved values and fields
            // still apply to later events.
            setUserProperty(jsonObject, false);
            if (mThinkingAnalyticsSDK != null) {
                //立即上报
                mThinkingAnalyticsSDK.flush();
            }
        } catch (Exception e) {
            Util_Loggers.LogE("归因属性put异常");
        }
    }
    
    @Override
    public void setUserProperty(String jsonObject, boolean type) {
        Util_Loggers.LogE("jsonObject === "+jsonObject);
        // Empty or null strings are ignored before parsing.
        if (TextUtils.isEmpty(jsonObject)){
            return;
        }
        setUserProperty(Util_Time.stringToJsonObject(jsonObject),type);
    }
    
    @Override
    public void setUserProperty(JSONObject jsonObject, boolean type) {
        if (mThinkingAnalyticsSDK != null){
            JSONObject jsonObject1 = addUserPropertyCommArgs(jsonObject);
            // type true uses user_setOnce, which keeps existing server values; false uses
            // user_set, which overwrites them.
            if (type) {
                mThinkingAnalyticsSDK.user_setOnce(jsonObject1);
            }else {
                mThinkingAnalyticsSDK.user_set(jsonObject1);
            }
        }else {
            Util_Loggers.LogE("请先初始化数数");
        }
    }
    /**
     * Only has an effect if called before initThinkingData, which checks the flag when deciding to
     * register the lifecycle callback.
     */
    public void closeRegisterLifeCycle(){
        isEnableRegister = false;
    }
    /**
     * Time, in milliseconds, when the app last went to background; applicationDidBecomeActive
     * reads it only after applicationDidEnterBackground has set it.
     */
    private long mStartAppTime;
    @Override
    public long getFirstInstallDate() {
        // Maps any non-positive value, including an unknown install time, to 0.
        return mInstallTime <= 0 ? 0 : mInstallTime;
    }
    
    @Override
    public String getGAdId() {
        return mGAdId;
    }
    
    @Override
    public String getOaId() {
        return mOaId;
    }
    
    @Override
    public String getSdkVersion() {
        return mSdkVersion;
    }
    
    public void setGAdId(String gAdId) {
        // Called from the advertising id thread in initThinkingData as well as by outside callers.
        this.mGAdId = gAdId;
    }
    
    @Override
    public void setOaId(String oaId) {
        this.mOaId = oaId;
    }
    
    @Override
    public void setSdkVersion(String version) {
        this.mSdkVersion = version;
    }
    
    //---------------------------------------------- 抽离的私有方法 ------------------------------------------------
    /**
     * 初始化埋点中用到的公共参数
     * @param context Context
     */
    private void initArgs(Context context){
        //建立对话id
        if (TextUtils.isEmpty(userSession)) {
            // Each value is filled only while empty, so calling this again does not refresh
            // readings such as battery, network or free memory; they stay as they were at
            // initialization.
            userSession = Util_Time.getSessionId();
        }
        //包名
        if (TextUtils.isEmpty(mPackageName)) {
            mPackageName = ToolsUtil.getPackageName();
        }
        //device_id
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = ToolsUtil.getDeviceId();
        }
        //oaid
        if (TextUtils.isEmpty(mOaId)) {
            mOaId = Util_CommPrefers.getUserOaId();
        }
        //carrier
        if (TextUtils.isEmpty(mCarrier)) {
            mCarrier = ToolsUtil.getNetworkOperatorName();
        }
        //user_id
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = Util_CommPrefers.getThinkUserId();
        }
        // The first group of values is read outside the try; an exception in here stops the
        // remaining lookups and leaves those fields empty.
        try {
            //useragent
            if (TextUtils.isEmpty(mUserAgent)) {
                mUserAgent = Util_Density.getWebViewUserAgent(context);
            }
            //屏幕宽度
            if (TextUtils.isEmpty(mScreenWidth)) {
                mScreenWidth = Util_Density.getScreenWidth(context) + "";
            }
            //屏幕高度
            if (TextUtils.isEmpty(mScreenHeight)) {
                mScreenHeight = Util_Density.getScreenHeight(context) + "";
            }
            //屏幕像素密度
            if (TextUtils.isEmpty(mScreenDensity)) {
                mScreenDensity = Util_Density.getScreenDensity(context) + "";
            }
            //电量
            if (TextUtils.isEmpty(mCurrentBattery)) {
                mCurrentBattery = ToolsUtil.getBatteryLevel();
            }
            //IMEI
            if (TextUtils.isEmpty(mImei)) {
                mImei = ToolsUtil.getIMEI();
            }
            //生成的唯一ID
            if (TextUtils.isEmpty(mUuId)) {
                mUuId = Util_Time.generateUid();
            }
            //网络类型
            if (TextUtils.isEmpty(mNetworkType)) {
                mNetworkType = ToolsUtil.getAPNType();
            }
            //省电模式
            if (TextUtils.isEmpty(mIsPowerSave)) {
                mIsPowerSave = ToolsUtil.isPowerSave() ? "1" : "0";
            }
            //磁盘总空间
            if (TextUtils.isEmpty(mAvailTotalSpace)) {
                mAvailTotalSpace = ToolsUtil.getAvailTotalSpace();
            }
            //可用磁盘空间
            if (TextUtils.isEmpty(mDiskSpace)) {
                mDiskSpace = ToolsUtil.getAvailSpace();
            }
            //总内存
            if (TextUtils.isEmpty(mTotalMemory)) {
                mTotalMemory = ToolsUtil.getTotalMemory();
            }
            //可用内存
            if (TextUtils.isEmpty(mAvailMemory)) {
                mAvailMemory = ToolsUtil.getAvailMemory();
            }
            //languageCode
            if (TextUtils.isEmpty(mLanguageCode)) {
                mLanguageCode = ToolsUtil.getSystemLanguageCode();
            }
            //languageName
            if (TextUtils.isEmpty(mLanguageName)) {
                mLanguageName = ToolsUtil.getSystemLanguage();
            }
            //app版本号
            if (TextUtils.isEmpty(mAppVersion)) {
                mAppVersion = ToolsUtil.getVersionName();
            }
            //系统是否属于64位
            if (TextUtils.isEmpty(mCpu64bits)) {
                mCpu64bits = ToolsUtil.is64bit() ? "1" : "0";
            }
            //系统处理器数量
            if (TextUtils.isEmpty(mCpuCount)) {
                mCpuCount = ToolsUtil.getNumberOfCPUCores() + "";
            }
            //系统cpu类型
            if (TextUtils.isEmpty(mCpuType)) {
                mCpuType = ToolsUtil.getCpuType();
            }
            //国家
            if (TextUtils.isEmpty(mCountryCode)) {
                mCountryCode = ToolsUtil.getSystemCountry();
            }
            // Reached with 0 on later starts; on first install initThinkingData has already set
            // the current time.
            if(mInstallTime == 0){
                mInstallTime = Util_CommPrefers.getFirstInstallDate("tb_installTime");
            }
            //归因信息network
            if (TextUtils.isEmpty(mAttrNetwork)) {
                // Restores attribution values persisted by updateTrackerNetwork in an earlier run,
                // so events carry them before a new update arrives.
                mAttrNetwork = Util_CommPrefers.getUserProperty("tb_network");
            }
            //归因信息campaign
            if (TextUtils.isEmpty(mAttrCampaign)) {
                mAttrCampaign = Util_CommPrefers.getUserProperty("tb_campaign");
            }
            //归因信息adgroup
            if (TextUtils.isEmpty(mAttrAdgroup)) {
                mAttrAdgroup = Util_CommPrefers.getUserProperty("tb_adgroup");
            }
            //归因信息creative
            if (TextUtils.isEmpty(mAttrCreative)) {
                mAttrCreative = Util_CommPrefers.getUserProperty("tb_creative");
            }
            //归因信息tracker
            if (TextUtils.isEmpty(mAttrTracker)) {
                mAttrTracker = Util_CommPrefers.getUserProperty("tb_tracker");
            }
        } catch (Exception e) {
            Util_Loggers.LogE("initArgs 异常");
        }
    }
    
    /**
     * 数仓预制事件
     */
    private void setThinkingDataAutoTrack() {
        if (mThinkingAnalyticsSDK != null){
            // Turns on the SDK's own install, start, end and crash events, which are tracked
            // alongside this class's custom events.
            ArrayList<ThinkingAnalyticsSDK.AutoTrackEventType> eventList = new ArrayList<>();
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
            eventList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
            mThinkingAnalyticsSDK.enableAutoTrack(eventList);
        }else {
            Util_Loggers.LogE("请先初始化数数");
        }
    }
    
    /**
     * 用户事件里增加公共参数
     */
    private JSONObject addUserPropertyCommArgs(JSONObject jsonObject){
        // Mutates and returns the caller's object; a null input is returned as null. Calls
        // mThinkingAnalyticsSDK directly, so callers check it is non-null first.
        if (jsonObject != null){
            try {
                jsonObject.put("distinct_id", mThinkingAnalyticsSDK.getDistinctId());//用户id
                jsonObject.put("appid", mAppId);//应用id
                jsonObject.put("app_name", mAppName);//附加参数
                jsonObject.put("package", mPackageName);//包名
                jsonObject.put("app_version", mAppVersion);//app版本号
                jsonObject.put("tbsdk_version", mSdkVersion);//sdk版本
            } catch (JSONException e) {
                Util_Loggers.LogE("JSON转换异常");
            }
        }
        return jsonObject;
    }
    
    /**
     * 上报用户属性一次
     */
    private JSONObject setUserPropertyOnce() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The first-open time is read from preferences when present; otherwise the current
            // time is saved there, so the value stays the same on every later call.
            long mFirstOpenAppTime = System.currentTimeMillis();
            String timeStr = Util_CommPrefers.getUserProperty("FIRST_OPEN_APP_TIME_PROPERTY");
            if (!TextUtils.isEmpty(timeStr)) {
                mFirstOpenAppTime = Long.parseLong(timeStr);
            } else {
                Util_CommPrefers.saveUserProperty("FIRST_OPEN_APP_TIME_PROPERTY", String.valueOf(mFirstOpenAppTime));
            }
            // Both timestamps are epoch milliseconds; on the first run they are nearly equal.
            jsonObject.put("first_open_timestamp", mFirstOpenAppTime);
            jsonObject.put("last_open_timestamp", System.currentTimeMillis());
            jsonObject.put("zone_offset", Util_Time.getTimeZoneOffset());
            jsonObject.put("useragent", mUserAgent);
            jsonObject.put("user_id", mUserId);
            jsonObject.put("device_id", mDeviceId);
            jsonObject.put("imei", mImei);
            jsonObject.put("oaid", mOaId);
            // Only the hardware-related subset of the event parameters is sent as user properties;
            // volatile values such as battery and free memory are left out.
            jsonObject.put("os", "android");
            jsonObject.put("os_version", Build.VERSION.RELEASE + "");
            jsonObject.put("manufacturer", Build.BRAND);
            jsonObject.put("model", Build.MODEL);
            //屏幕高度
            jsonObject.put("screen_height", mScreenHeight);
            //屏幕宽度
            jsonObject.put("screen_width", mScreenWidth);
            //屏幕像素密度
            jsonObject.put("screen_scale", mScreenDensity);
            //磁盘空间
            jsonObject.put("tdisk_space", mAvailTotalSpace);
            //总内存
            jsonObject.put("t_memory", mTotalMemory);
            //系统是否属于64位
            jsonObject.put("cpu_64bits", mCpu64bits);
            //系统处理器数量
            jsonObject.put("cpu_count", mCpuCount);
            //系统cpu类型
            jsonObject.put("cpu_type", mCpuType);
            //attribution_type
            jsonObject.put("attribution_type", QQSDKAttribution.instance().getAttributionType());
            //adid
            jsonObject.put("adid", mGAdId);
            //tb_install_time
            jsonObject.put("tb_install_time", mInstallTime);
        } catch (JSONException e) {
            Util_Loggers.LogE("用户属性put异常");
        }
        return jsonObject;
    }
    
    /**
     * 上报用户属性非一次
     */
    private JSONObject setUserPropertyTimes() {
        // Holds only last_open_timestamp, which is refreshed on each initialization after the
        // first.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("last_open_timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            Util_Loggers.LogE("用户属性put异常");
        }
        return jsonObject;
    }
    
    /**
     * 收集固定参数
     * @param jsonObject JSONObject
     * @return JSONObject
     */
    private JSONObject getArgs(JSONObject jsonObject){
        // Writes into the caller's object and returns it; any caller field with one of these names
        // is replaced by the shared value.
        try {
            // With org.json, putting a null value removes the key, so fields initArgs could not
            // fill are left out of the event.
            jsonObject.put("user_id", mUserId);
            //应用id
            jsonObject.put("appid", mAppId);
            //应用名称
            jsonObject.put("app_name", mAppName);
            //包名
            jsonObject.put("package", mPackageName);
            //建立对话id
            jsonObject.put("session_id", userSession);
            //发送事件的系统时间戳
            jsonObject.put("event_timestamp", String.valueOf(System.currentTimeMillis()));
            //device_id
            jsonObject.put("device_id", mDeviceId);
            //IMEI
            jsonObject.put("imei", mImei);
            //oaid
            jsonObject.put("oaid", mOaId);
            //caid
            jsonObject.put("caid", "");
            //系统类型
            jsonObject.put("os", "android");
            //系统版本
            jsonObject.put("os_version", Build.VERSION.RELEASE + "");
            //厂商
            jsonObject.put("manufacturer", Build.BRAND);
            //机型
            jsonObject.put("model", Build.MODEL);
            //生成的唯一ID
            jsonObject.put("device_model", mUuId);
            //运营商
            jsonObject.put("carrier", mCarrier);
            //网络类型
            jsonObject.put("network_type", mNetworkType);
            //屏幕高度
            jsonObject.put("screen_height", mScreenHeight);
            //屏幕宽度
            jsonObject.put("screen_width", mScreenWidth );
            //屏幕像素密度
            jsonObject.put("screen_scale", mScreenDensity);
            //电池
            jsonObject.put("battery", mCurrentBattery);
            //省电模式
            jsonObject.put("is_powersave", mIsPowerSave);
            //磁盘总空间
            jsonObject.put("tdisk_space", mAvailTotalSpace);
            //可用磁盘空间
            jsonObject.put("disk_space", mDiskSpace);
            //总内存
            jsonObject.put("t_memory", mTotalMemory);
            //可用内存
            jsonObject.put("memory", mAvailMemory);
            //系统是否属于64位
            jsonObject.put("cpu_64bits", mCpu64bits);
            //系统处理器数量
            jsonObject.put("cpu_count", mCpuCount);
            //系统cpu类型
            jsonObject.put("cpu_type", mCpuType);
            //languageCode
            jsonObject.put("language_code", mLanguageCode);
            //languageName
            jsonObject.put("language_name", mLanguageName);
            //国家
            jsonObject.put("country_code", mCountryCode);
            //sdk版本
            jsonObject.put("tbsdk_version", mSdkVersion);
            //appsflyerId
            if (!TextUtils.isEmpty(QQSDKAttribution.instance().getAfId())) {
                jsonObject.put("af_id", QQSDKAttribution.instance().getAfId());
            }
            //attribution_type
            jsonObject.put("attribution_type", QQSDKAttribution.instance().getAttributionType());
            //adid
            jsonObject.put("adid", mGAdId);
            //tb_install_time
            jsonObject.put("tb_install_time", mInstallTime);
            //归因信息network
            jsonObject.put("attr_network", mAttrNetwork);
            //归因信息campaign
            jsonObject.put("attr_campaign", mAttrCampaign);
            //归因信息adgroup
            jsonObject.put("attr_adgroup", mAttrAdgroup);
            //归因信息creative
            jsonObject.put("attr_creative", mAttrCreative);
            //归因信息tracker
            jsonObject.put("attr_tracker", mAttrTracker);
            //sdk来源
            jsonObject.put("sdk_source", 0);
        } catch (Exception e) {
            Util_Loggers.LogE("用户属性put异常");
        }
        return jsonObject;
    }
    
    /**
     * 安装事件上报
     */
    private void logInstallEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            // No session_step here, and sessionStep is not incremented, so the install event does
            // not shift the launch event's step of 1.
            jsonObject.put("event_type","install");
        } catch (Exception e) {
            Util_Loggers.LogE("logInstallEvent puteventType异常");
        }
        logThinkingDataEvent(mAppName + "_install", jsonObject);
    }
    
    /**
     * 进入后台事件上报
     * @param params String
     */
    private void logEndEventWithArgs(String params) {
        // Called from applicationDidEnterBackground with null params; the event name matches the
        // timer started by logLaunchEventWithType.
        sessionStep++;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_type", "end");
            jsonObject.put("e_type", "background");
            jsonObject.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                jsonObject.put("params", params);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("logEndEventWithArgs putparams异常");
        }
        logThinkingDataEvent(mAppName + "_end", jsonObject);
    }
    
    /**
     * 数仓事件上传
     * @param eventName 事件名称
     * @param jsonObject 事件
     */
    private void logThinkingDataEvent(String eventName,JSONObject jsonObject){
        if (mThinkingAnalyticsSDK != null){
            JSONObject jsonObject1;
            // A null payload becomes an empty object so getArgs always has an object to fill.
            if (jsonObject == null){
                jsonObject1 = new JSONObject();
            }else {
                jsonObject1 = jsonObject;
            }
            //获取公共参数
            JSONObject jsonObject2 = getArgs(jsonObject1);
            //数仓上报
            mThinkingAnalyticsSDK.track(eventName, jsonObject2);
        }else {
            Util_Loggers.LogE("请先初始化数数");
        }
    }
    
    /**
     * 数仓时间上报
     * @param eventName 事件名称
     */
    private void logThinkingDataEventTime(String eventName){
        if (mThinkingAnalyticsSDK != null){
            // Empty event names are ignored.
            if (!TextUtils.isEmpty(eventName)){
                mThinkingAnalyticsSDK.timeEvent(eventName);
            }
        }else {
            Util_Loggers.LogE("请先初始化数数");
        }
    }
    
    /**
     * False until the app goes to background, which keeps the first resume after startup from
     * logging a second launch event.
     */
    boolean isBegin = false;
    private void registerLifeCycle() {
        Application app = ToolsUtil.getApplication();
        // Without an Application from ToolsUtil, no callback is registered and background and
        // resume events are not logged automatically.
        if (app == null){
            Util_Loggers.LogE("registerLifeCycle app Context 不能为空");
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only activities whose class name contains "UnityPlayerActivity" count; other
                // activities of the app do not trigger events.
                if (activity.getClass().getName().contains("UnityPlayerActivity")) {
                    Util_Loggers.LogE("registerLifeCycle Resumed 事件...");
                    applicationDidBecomeActive();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Stop rather than pause marks the move to background.
                if (activity.getClass().getName().contains("UnityPlayerActivity")) {
                    Util_Loggers.LogE("registerLifeCycle Stopped 事件...");
                    applicationDidEnterBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void resetSession() {
        // A new id is generated first, then read back, so events after this point carry the new
        // session id.
        Util_Time.setSessionId();
        userSession = Util_Time.getSessionId();
        // Both counters restart: the next event reports step 1 and the next launch event is marked
        // new.
        sessionStep = 0;
        newSession = 0;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
        // Persisted so initArgs restores it on the next start; events read mUserId directly, so it
        // takes effect at once.
        Util_CommPrefers.setThinkUserId(mUserId);
    }

    /**
     * 获取启动原因标记
     * @return reasonFlag int
     */
    public int getReasonFlag() {
        return mReasonFlag;
    }
    public void setReasonFlag(int reasonFlag){
        // Must be set before initThinkingData, which reads it once to choose the launch reason.
        this.mReasonFlag = reasonFlag;
    }
}
