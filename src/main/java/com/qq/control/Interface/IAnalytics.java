/*
 * Declares the analytics contract: initThinkingData takes a context, server URL, app id and one
 * more string, and the rest log show, click, task, page-view and launch events, set or add user
 * properties, and read identifiers, the SDK version and the install date. Most log methods take an
 * optional extraParams string, and the WithPage variants add page and state fields ahead of the
 * event name. The interface itself fixes no call order between init, logging and onFlush.
 */
package com.qq.control.Interface;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface IAnalytics {

    /**
     * Initialize the analysis SDK
     */
    void initThinkingData(@NonNull Context context, @NonNull String server_url, @NonNull String appId, @NonNull String openPreferenceManager);

    /**
     * Method for obtaining distinct IDS
     */
    String getDistinctId();

    /**
     * Report a subscription
     */
    void subscribeAppContent(@NonNull String productId, @NonNull String productName, @NonNull double productPrice, @NonNull String currencyType, @NonNull String ios_productTransactionAmount);

    /**
     * Report a purchase
     */
    void purchaseAppContent(@NonNull String productId, @NonNull double productPrice, @NonNull String currencyType, @NonNull String productTransactionId);

    /**
     * Log a show event
     */
    void logShowEvent(@NonNull String showName, @Nullable String extraParams);

    /**
     * Adds a page and a state ahead of the show name; AdsManager's calls of the same name pass
     * page "ad" and state "content", with the scene as extraParams.
     */
    void logShowEventWithPage(@NonNull String showPage, @NonNull String state, @NonNull String showName, @Nullable String extraParams);

    void logClickEvent(@NonNull String clickName, @Nullable String extraParams);

    void logClickEventWithPage(@NonNull String showPage, @NonNull String state, @NonNull String clickName, @Nullable String extraParams);

    void logTaskEvent(@NonNull String taskName, @Nullable String extraParams);

    /**
     * The boolean bl sits between the task name and extraParams; AdsManager's calls of this name
     * pass true for impression LTV reports and the inApp flag for its task reports.
     */
    void logTaskEventWithPage(@NonNull String taskPage, @NonNull String taskType, @NonNull String taskName, @NonNull boolean bl, @Nullable String extraParams);

    void logPageViewBeginEvent(@NonNull String showPage, @Nullable String extraParams);

    void logPageViewBeginEventWithPage(@NonNull String showPage, @Nullable String extraParams);

    void logPageViewEndEvent(@NonNull String showName, @Nullable String extraParams);

    void logPageViewEndEventWithPage(@NonNull String showName, @Nullable String extraParams);

    /**
     * Launch event reporting
     */
    void logLaunchEventWithType(@NonNull String showPage, @NonNull String showName, @Nullable String extraParms);

    /**
     * Flush pending events
     */
    void onFlush();

    void setOaId(@NonNull String oaId);

    String getOaId();

    /**
     * Set the SDK version
     */
    void setSdkVersion(String extraParams);

    String getSdkVersion();

    /**
     * Enable debug logging of the analysis SDK
     */
    void setThinkingDataDebugLog();

    /**
     * Get the first install date
     */
    long getFirstInstallDate();

    /**
     * Set user tag attributes
     */
    void setUserProperty(@NonNull JSONObject propertyName, @NonNull boolean propertyValue);

    /**
     * Overload keyed by a single property name rather than a JSONObject; both overloads take a
     * boolean value.
     */
    void setUserProperty(@NonNull String propertyName, @NonNull boolean propertyValue);

    /**
     * Add user properties
     */
    void addUserProperty(@NonNull String extraParams);

    /**
     * Add user properties
     */
    void addUserProperty(@NonNull JSONObject extraParams);

    void applicationDidBecomeActive();

    void applicationDidEnterBackground();

    /**
     * All six arguments, the price included, are Strings, so callers format any number themselves.
     */
    void updateTrackerNetwork(@NonNull String network, @NonNull String placementId, @NonNull String adType, @NonNull String rmbPrice, @NonNull String scene, @NonNull String trackScene);

    String getGAdId();

}
