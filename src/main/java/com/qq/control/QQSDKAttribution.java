/*
 * Manages two optional attribution back ends, each behind its own static enable flag.
 * checkAfAttribution gets the AF implementation from AfAttribution's instance() through
 * reflection. checkDkAttribution builds a fresh DkAttribution with its no-argument constructor.
 * Each flag turns on only if its lookup succeeds. AF calls go to iAttributionaf and DK calls to
 * iAttributiondk, and each logs and does nothing, or returns "", while its flag is off.
 * getAttributionId picks the id source from the attrType string set through setAttributionType.
 */
package com.qq.control;

import android.app.Activity;
import android.content.Context;

import com.qq.attribution.AfAttribution;
import com.qq.attribution.DkAttribution;
import com.qq.control.Interface.IAttribution;
import com.qq.tools.Util_Loggers;

import java.util.Map;

public class QQSDKAttribution {
    private static QQSDKAttribution QQSDKAttributionInstance = null;
    public static final String attributionVer = "3";//记录Attribution版本
    Class classzzaf = null;
    Class classzzdk = null;
    IAttribution iAttributionaf = null;
    IAttribution iAttributiondk = null;
    private static boolean afEnable = false;
    private static boolean dkEnable = false;
    /**
     * Public and static, so code elsewhere can change it directly; "af" and "dk" are the only
     * values getAttributionId acts on, and the empty default yields an empty id.
     */
    public static String attrType = "";

    private static final String INVOKE_AF_CLASS_NAME = "com.qq.attribution.AfAttribution";
    private static final String INVOKE_DK_CLASS_NAME = "com.qq.attribution.DkAttribution";

    public static QQSDKAttribution instance() {
        if (QQSDKAttributionInstance == null)
            QQSDKAttributionInstance = new QQSDKAttribution();
        return QQSDKAttributionInstance;
    }

    public boolean checkAfAttribution() {
        try {
            classzzaf = AfAttribution.class;
            // Same reflective pattern as QQSDKAnalytics.checkAnalytics: it succeeds only if
            // instance() is static and its result casts to IAttribution.
            iAttributionaf = (IAttribution) classzzaf.getMethod("instance").invoke(classzzaf);


        } catch (Exception e) {
            Util_Loggers.LogE("iAttributionaf反射异常 Exception = " + e.toString());
            return false;
        }
        afEnable = true;
        return true;
    }

    public boolean checkDkAttribution() {
        try {

            classzzdk = DkAttribution.class;
            // Class.newInstance calls the no-argument constructor, so each successful call creates
            // a new DkAttribution and replaces the previous one. It fails into the catch if that
            // constructor is inaccessible or throws.
            iAttributiondk = (IAttribution)classzzdk.newInstance();


        } catch (Exception e) {
            Util_Loggers.LogE("iAttributiondk反射异常 Exception = " + e.toString());
            return false;
        }
        dkEnable = true;
        return true;
    }

    public String getAfConversionData() {
        if(afEnable) {
            return iAttributionaf.getAfConversionData();
        }
        else {
            Util_Loggers.LogE("getAfConversionData failed ,归因依赖未接入！");
            return "";
        }
    }

    public String getAfId() {
        if(afEnable) {
            return iAttributionaf.getAfId();
        }
        else {
            Util_Loggers.LogE("getAfId contentPackages  = false");
            return "";
        }
    }

    public String getAttributionId() {
        // Example: attrType "af" returns getAfId(), which is "" unless AF is enabled. "dk" returns
        // the analytics distinct id, which is "" unless QQSDKAnalytics.checkAnalytics succeeded.
        // "AF" or any other value returns "" because equals is case-sensitive.
        String idString = "";
        if(attrType.equals("af")) {
            idString = instance().getAfId();
        }
        else if (attrType.equals("dk")){
            idString = QQSDKAnalytics.instance().getDistinctId();
        }
        return idString;
    }

    public void initAfAttribution(Context context, String afDevKey) {
        if(afEnable) {
            iAttributionaf.initAttribution(context, afDevKey);
        }
        else {
            Util_Loggers.LogE("intAttribution failed ,归因依赖未接入！");
        }
    }

    public void initDkAttribution(Context activity, String appId) {
        if(dkEnable) {
            iAttributiondk.initAttribution(activity, appId);
        }
        else {
            Util_Loggers.LogE("intAttribution failed ,归因依赖未接入！");
        }
    }

    public void logAppFlyerEvent(String eventName, String eventValue) {
        if(afEnable) {
            iAttributionaf.logAppFlyerEvent(eventName, eventValue);
        }
        else {
            Util_Loggers.LogE("logAppFlyerEvent failed ,归因依赖未接入！");
        }

    }

    public void logAppFlyerRevenue(String eventName, String source, double revenue, String currency) {
        if(afEnable) {
            iAttributionaf.logAppFlyerRevenue(eventName, source, revenue, currency);
        }
        else {
            Util_Loggers.LogE("logAppFlyerRevenue failed ,归因依赖未接入！");
        }
    }

    public void setAFActiveEvent(String afActivite) {
        if(afEnable) {
            iAttributionaf.setAFActiveEvent(afActivite);
        }
        else {
            Util_Loggers.LogE("setAFActiveEvent failed ,归因依赖未接入！");
        }
    }

    /**
     * Keep type non-null, since getAttributionId calls equals on the stored value.
     */
    public void setAttributionType(String type) {
        attrType = type;
        Util_Loggers.LogE("setAttributionType f====" + attrType);
    }

    public void startAfAttribution(Activity activity) {
        if(afEnable) {
            iAttributionaf.startAttribution(activity);
        }
        else {
            Util_Loggers.LogE("startAttribution failed ,归因依赖未接入！");
        }
    }

    public void startDkAttribution(Activity activity) {
        if(dkEnable) {
            iAttributiondk.startAttribution(activity);
        }
        else {
            Util_Loggers.LogE("startAttribution failed ,归因依赖未接入！");
        }
    }


    /**
     * Overload that sends a map of event values instead of a single string; like the others, it
     * requires AF to be enabled.
     */
    public void logAppFlyerEvent(String eventName, Map<String, Object> eventValues) {
        if(afEnable) {
            iAttributionaf.logAppFlyerEvent(eventName, eventValues);
        }
        else {
            Util_Loggers.LogE("logAppFlyerEvent failed ,归因依赖未接入！");
        }
    }

    public void logAppFlyerRevenue(String eventName, String source, String adUnit, boolean isAd, double revenue, String currency) {
        if(afEnable) {
            iAttributionaf.logAppFlyerRevenue(eventName, source, adUnit, isAd, revenue, currency);
        }
        else {
            Util_Loggers.LogE("logAppFlyerRevenue failed ,归因依赖未接入！");
        }
    }

    public void logAppFlyerEvent(String eventName) {
        if(afEnable) {
            iAttributionaf.logAppFlyerEvent(eventName);
        }
        else {
            Util_Loggers.LogE("logAppFlyerEvent failed ,归因依赖未接入！");
        }
    }

    public String getAttributionType() {
        return attrType;
    }
}
