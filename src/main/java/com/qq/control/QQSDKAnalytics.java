/*
 * Puts the analytics implementation behind a gate. checkAnalytics gets the IAnalytics object by
 * calling ThinkingManager's instance() through reflection, and only if that succeeds does it turn
 * on the static analyticsEnable flag. Each other method forwards to iAnalytics when the flag is
 * on; otherwise it logs an error, and getters return "" or 0L. checkAnalytics must therefore
 * succeed before any tracking call has an effect. initThinkingData also writes a new-user
 * preference that does not depend on the flag.
 */
package com.qq.control;

import android.content.Context;

import com.qq.analytics.ThinkingManager;
import com.qq.control.Interface.IAnalytics;
import com.qq.tools.Util_Loggers;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONObject;

public class QQSDKAnalytics {
    private static QQSDKAnalytics QQSDKAnalyticsInstance = null;
    public static final String analyticsVer = "2";//记录Analytics版本

    /**
     * Holds ThinkingManager.class after checkAnalytics runs; it serves only as the target of the
     * reflective call.
     */
    Class classzz = null;
    /**
     * Assigned only by checkAnalytics; the forwarding methods rely on analyticsEnable so they
     * never call through it before that.
     */
    IAnalytics iAnalytics = null;
    /**
     * Static while iAnalytics is per instance; with the single object from instance() the two stay
     * in step. Nothing here sets it back to false.
     */
    private static boolean analyticsEnable = false;
    private static final String INVOKE_CLASS_NAME = "com.qq.analytics.ThinkingManager";

    public static QQSDKAnalytics instance() {
        if (QQSDKAnalyticsInstance == null)
            QQSDKAnalyticsInstance = new QQSDKAnalytics();
        return QQSDKAnalyticsInstance;
    }

    /******************************************thinkingdata api****************************************************************************/
    public void addUserProperty(JSONObject jsonObject){
        // Pattern shared by the forwarding methods below: call through only after checkAnalytics
        // has succeeded, otherwise log and do nothing.
        if (analyticsEnable){
            iAnalytics.addUserProperty(jsonObject);
        }
        else {
            Util_Loggers.LogE("addUserProperty contentPackages  = false");
        }
    }

    public void applicationDidBecomeActive() {
        if (analyticsEnable){
            iAnalytics.applicationDidBecomeActive();
        }
        else {
            Util_Loggers.LogE("applicationDidBecomeActive contentPackages  = false");
        }
    }

    public void applicationDidEnterBackground() {
        if (analyticsEnable){
            iAnalytics.applicationDidEnterBackground();
        }
        else {
            Util_Loggers.LogE("applicationDidEnterBackground contentPackages  = false");
        }
    }

    public boolean checkAnalytics() {
        try {
            classzz = ThinkingManager.class;
            // The receiver passed to invoke is the Class object, so the call succeeds only if
            // instance() is static. A missing method, an access failure, an exception inside
            // instance() or a failed cast to IAnalytics all land in the catch and leave
            // analyticsEnable unchanged.
            iAnalytics = (IAnalytics) classzz.getMethod("instance").invoke(classzz);

        } catch (Exception e) {
            Util_Loggers.LogE("ThinkingManager反射异常 Exception = " + e.toString());
            return false;
        }
        // Reached only after the cast succeeded, so a true flag means iAnalytics holds the object
        // returned by instance().
        analyticsEnable = true;
        return true;
    }

    /**
     * Returns "" while disabled; QQSDKAttribution.getAttributionId uses this value for the "dk"
     * attribution type.
     */
    public String getDistinctId(){
        if (analyticsEnable){
            return iAnalytics.getDistinctId();
        }
        else {
            Util_Loggers.LogE("getDistinctId contentPackages  = false");
            return "";
        }
    }

    /**
     * Returns 0L while disabled, so callers should read 0 as "no install date available".
     */
    public long getFirstInstallDate(){
        if (analyticsEnable){
            return iAnalytics.getFirstInstallDate();
        }
        else {
            Util_Loggers.LogE("getFirstInstallDate contentPackages  = false");
            return 0L;
        }
    }

    public String getGAdId(){
        if (analyticsEnable){
            return iAnalytics.getGAdId();
        }
        else {
            Util_Loggers.LogE("getGAdId contentPackages  = false");
            return "";
        }
    }

    public String getOaId() {
        if (analyticsEnable){
            return iAnalytics.getOaId();
        }
        else {
            Util_Loggers.LogE("getFirstInstallDate contentPackages  = false");
            return "";
        }
    }

    public String getSdkVersion() {
        if (analyticsEnable){
            return iAnalytics.getSdkVersion();
        }
        else {
            Util_Loggers.LogE("getSdkVersion contentPackages  = false");
            return "";
        }
    }

    public void initThinkingData(Context context, String server_url, String app_id, String token_string){
        long installTime;
        boolean readFailed;
        try {
            // Reads the stored install time, defaulting to 0. Example: a first launch with nothing
            // stored reads 0 and leaves the flag alone; a stored value of 5, or a read that
            // throws, leads to false being written below.
            installTime = Util_CommPrefers.getLong("tb_installTime", 0L);
            readFailed = false;
        } catch (Exception e) {
            Util_Loggers.LogE(" initThinkingData Exception = " + e.getMessage());
            installTime = 0L;
            readFailed = true;
        }
        // a known install time (or an unreadable one) means this is not a new user
        if (installTime != 0L || readFailed) {
            // Only ever writes false. When the read succeeds with 0, IS_ABTEST_NEWUEER keeps
            // whatever value it already had.
            Util_CommPrefers.putBoolean("IS_ABTEST_NEWUEER", false);
        }
        // The preference step above runs whether or not analytics is enabled; only the SDK
        // initialisation depends on the flag.
        if (analyticsEnable){
            iAnalytics.initThinkingData(context, server_url, app_id, token_string);
        }
        else {
            Util_Loggers.LogE("initThinkingData contentPackages  = false");
        }
    }

    public void logClickEvent(String eventName, String properties) {
        if (analyticsEnable){
            iAnalytics.logClickEvent(eventName, properties);
        }
        else {
            Util_Loggers.LogE("logClickEvent contentPackages  = false");
        }
    }

    public void logClickEventWithPage(String eventName, String main, String sub, String properties) {
        if (analyticsEnable){
            iAnalytics.logClickEventWithPage(eventName, main, sub, properties);
        }
        else {
            Util_Loggers.LogE("logClickEventWithPage contentPackages  = false");
        }
    }

    public void logLaunchEventWithType(String jsonObject, String value, String type) {
        if (analyticsEnable){
            iAnalytics.logLaunchEventWithType(jsonObject, value, type);
        }
        else {
            Util_Loggers.LogE("logLaunchEventWithType contentPackages  = false");
        }
    }

    public void logPageViewBeginEvent(String pageName, String properties) {
        if (analyticsEnable){
            iAnalytics.logPageViewBeginEvent(pageName, properties);
        }
        else {
            Util_Loggers.LogE("logPageViewBeginEvent contentPackages  = false");
        }
    }

    public void logPageViewBeginEventWithPage(String main, String sub) {
        if (analyticsEnable){
            iAnalytics.logPageViewBeginEventWithPage(main, sub);
        }
        else {
            Util_Loggers.LogE("logPageViewBeginEventWithPage contentPackages  = false");
        }
    }

    public void logPageViewEndEvent(String pageName, String status) {
        if (analyticsEnable){
            iAnalytics.logPageViewEndEvent(pageName, status);
        }
        else {
            Util_Loggers.LogE("logPageViewEndEvent contentPackages  = false");
        }
    }

    public void logPageViewEndEventWithPage(String main, String sub) {
        if (analyticsEnable){
            iAnalytics.logPageViewEndEventWithPage(main, sub);
        }
        else {
            Util_Loggers.LogE("logPageViewEndEventWithPage contentPackages  = false");
        }
    }

    public void logShowEvent(String eventName, String properties) {
        if (analyticsEnable){
            iAnalytics.logShowEvent(eventName, properties);
        }
        else {
            Util_Loggers.LogE("logShowEvent contentPackages  = false");
        }
    }

    public void logShowEventWithPage(String eventName, String main, String sub, String properties) {
        if (analyticsEnable){
            iAnalytics.logShowEventWithPage(eventName, main, sub, properties);
        }
        else {
            Util_Loggers.LogE("logShowEventWithPage contentPackages  = false");
        }
    }

    public void logTaskEvent(String taskName, String triggerEvent) {
        if (analyticsEnable){
            iAnalytics.logTaskEvent(taskName, triggerEvent);
        }
        else {
            Util_Loggers.LogE("logTaskEvent contentPackages  = false");
        }
    }

    public void logTaskEventWithPage(String taskName, String triggerEvent, String pramyKey, boolean isSuccess, String pageName) {
        if (analyticsEnable){
            iAnalytics.logTaskEventWithPage(taskName, triggerEvent, pramyKey, isSuccess, pageName);
        }
        else {
            Util_Loggers.LogE("logTaskEventWithPage contentPackages  = false");
        }
    }

    public void onFlush(){
        if (analyticsEnable){
            iAnalytics.onFlush();
        }
        else {
            Util_Loggers.LogE("applicationDidEnterBackground contentPackages  = false");
        }
    }

    /**
     * revenue is a double and ecpm a String; neither is converted or checked here before
     * forwarding.
     */
    public void purchaseAppContent(String adType, double revenue, String adPlatform, String ecpm) {
        if (analyticsEnable){
            iAnalytics.purchaseAppContent(adType, revenue, adPlatform, ecpm);
        }
        else {
            Util_Loggers.LogE("purchaseAppContent contentPackages  = false");
        }
    }

    public void setOaId(String oaID) {
        if (analyticsEnable){
            iAnalytics.setOaId(oaID);
        }
        else {
            Util_Loggers.LogE("setUserProperty contentPackages  = false");
        }
    }

    public void setThinkingDataDebugLog(){
        if (analyticsEnable) {
            iAnalytics.setThinkingDataDebugLog();
        }
        else {
            Util_Loggers.LogE("setThinkingDataDebugLog Unity使用 contentPackages  = false");
        }
    }

    public void setUserProperty(JSONObject jsonObject, boolean isOnce) {
        if (analyticsEnable){
            iAnalytics.setUserProperty(jsonObject, isOnce);
        }
        else {
            Util_Loggers.LogE("setUserProperty contentPackages  = false");
        }
    }

    public void subscribeAppContent(String adType, String currencyType, double revenue, String adPlatform, String ecpm) {
        if (analyticsEnable){
            iAnalytics.subscribeAppContent(adType, currencyType, revenue, adPlatform, ecpm);
        }
        else {
            Util_Loggers.LogE("subscribeAppContent contentPackages  = false");
        }
    }

    public void updateTrackerNetwork(String platform, String pid, String status, String description, String type, String src) {
        if (analyticsEnable){
            iAnalytics.updateTrackerNetwork(platform, pid, status, description, type, src);
        }
        else {
            Util_Loggers.LogE("updateTrackerNetwork contentPackages  = false");
        }
    }

    //UNITY
    public void addUserProperty(String eventName){
        // Unity entry point that takes a plain String where the native overload takes a
        // JSONObject; the string goes to IAnalytics unparsed.
        if (analyticsEnable){
            iAnalytics.addUserProperty(eventName);
        }
        else {
            Util_Loggers.LogE("addUserProperty Unity使用 contentPackages  = false");
        }
    }

    public void setUserProperty(String jsonObject, boolean isOnce) {
        // Logs the incoming string at error level before the flag check, so it appears even when
        // analytics is disabled.
        Util_Loggers.LogE("jsonObject === " + jsonObject);
        if (analyticsEnable){
            iAnalytics.setUserProperty(jsonObject, isOnce);
        }
        else {
            Util_Loggers.LogE("setUserProperty Unity用 contentPackages  = false");
        }
    }

    /**
     * Passes the caller's string to the implementation; getSdkVersion later reads from iAnalytics,
     * not from analyticsVer.
     */
    public void setSdkVersion(String paramaeterz){
        if (analyticsEnable){
            iAnalytics.setSdkVersion(paramaeterz);
        }
        else {
            Util_Loggers.LogE("setSdkVersion contentPackages  = false");
        }
    }
}
