/*
 * Declares the attribution contract: initAttribution takes a context and a dev key,
 * startAttribution starts the flow from an Activity, and the rest log custom events or revenue and
 * read back conversion data and an id.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public interface IAttribution {
    /**
     * 主动启动归因流程
     */
    void startAttribution(@NonNull Activity extraParms);

    /**
     * 获取归因数据
     */
    String getAfConversionData();

    /**
     * 初始化归因SDK
     */
    void initAttribution(@NonNull Context context, @NonNull String appflyer_DevKey);

    /**
     * 设置用户自定义回传事件
     */
    void setAFActiveEvent(String event);


    /**
     * 上传自定义事件
     */
    void logAppFlyerEvent(@NonNull String eventName, @NonNull String eventParams);

    /**
     * Map overload; AdsManager's ad revenue path sends "ad_revenue" with af_revenue and
     * af_currency keys through a call of this name.
     */
    void logAppFlyerEvent(@NonNull String eventName, @NonNull Map<String, Object> eventData);

    void logAppFlyerEvent(@NonNull String eventName);

    void logAppFlyerRevenue(@NonNull String productID, @NonNull String productName, @NonNull double productPrice, @NonNull String currencyType);

    /**
     * Revenue overload that also takes a raw JSON string, a signature and a remote flag.
     */
    void logAppFlyerRevenue(@NonNull String OriginalJson, @NonNull String signature, @NonNull String productID, @NonNull boolean remote, @NonNull double productPrice, @NonNull String currencyType);

    String getAfId();

}
