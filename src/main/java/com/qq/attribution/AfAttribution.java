/*
 * Wraps the AppsFlyer SDK as an IAttribution implementation. initAttribution sets up the SDK:
 * debug logging, OAID and device-ID collection for CN configurations, and a conversion listener.
 * startAttribution then either starts the SDK or, when an activation event was set through
 * setAFActiveEvent, logs that event instead. The first qualifying conversion callback goes to
 * onDelayAF. It turns the data into network, campaign, adgroup, creative and tracker strings,
 * stores the raw data, reports it through QQSDKAnalytics, and sends it to the optional
 * AFNetworkListener and AdsCallbackCenter. startAF depends on initAppsFlyer having run first,
 * because it reads mContext, mAfKey and mIsInitAf, which are set there. The event and revenue
 * helpers forward to logEvent with the application context.
 */
package com.qq.attribution;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import util.StringUtil;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.gson.Gson;
import com.qq.control.Interface.IAttribution;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKAttribution;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.documentfile.Util_File;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfAttribution implements IAttribution {
    private final String TAG = "Analytics";
    /**
     * Created on the first call to instance(). The constructor is public, so other objects can
     * still exist, each with its own flags and af id.
     */
    public static AfAttribution instance;
    private String mAfKey;
    /**
     * Per-object guard. Once the first qualifying conversion callback has been handled, later
     * onConversionDataSuccess calls on this object do nothing.
     */
    private boolean mIsAfDataStatus = false; //用于af归因数据回调
    /**
     * Set in initAF just before the SDK init call. startAF only logs an error and returns while
     * this is false.
     */
    private boolean mIsInitAf = false; //用于标记AF有没有初始化
    private Context mContext;
    /**
     * When non-empty, initAttribution starts the SDK immediately, and startAttribution logs this
     * event instead of starting. It must be set before initAttribution for the immediate start to
     * happen.
     */
    private String mAFActiveEvent; ///应用方设置的关键埋点
    /**
     * Refreshed from getAppsFlyerUID in initAF, in onDelayAF, and on a successful start. It stays
     * empty until the first of these runs.
     */
    String mAfId = ""; //appsflyer用户id

    private AFNetworkListener mAFNetworkListener;  //appsflyer网络归因回调
    /**
     * Epoch milliseconds kept as a double. The conversion callback subtracts it from the current
     * time and divides by 1000.0, so a callback 1500 ms after initAF reports a duration of 1.5.
     */
    private double starAFInitAdsTime; //上报AF回调的时延

    public static AfAttribution instance() {
        if (instance == null) {
            instance = new AfAttribution();
        }
        return instance;
    }

    public AfAttribution() {
    }

    /**
     * json 转换为 map
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            for (; keyIter.hasNext(); ) {
                key = keyIter.next();
                Object value = jsonObject.get(key);
                jsonMap.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Util_Loggers.LogE(e.toString());
        }
        return jsonMap;
    }

    /**
     * Stores the context and key that startAF reuses later, optionally hands the OAID to the SDK,
     * then delegates the rest of the setup to initAF.
     */
    private void initAppsFlyer(Context context, final String appsFlyerKey) {
        Util_Loggers.LogE("AF归因开始初始化");
        //开启调试日志
        if (Util_File.readValueFromManifestForBool(context, "DEBUG_MODEL")) {
            AppsFlyerLib.getInstance().setDebugLog(true);
        }
        mContext = context;
        mAfKey = appsFlyerKey;
        //国内用户设置OAID
        String oaId = Util_CommPrefers.getUserOaId();
        Util_Loggers.LogE(" 初始化AF...oaId = " + oaId);

        // The OAID is passed only for CN configurations, and only when it is non-empty and does
        // not begin with "00000".
        if (ConfigurationList.getJsonRootBean().isCn() && !TextUtils.isEmpty(oaId) && !oaId.startsWith("00000")) {
            AppsFlyerLib.getInstance().setOaidData(oaId);
        }

        initAF(context, appsFlyerKey);
    }

    /**
     * Order matters here. The start time is recorded first so the conversion delay covers SDK
     * init. The initialized flag is set before init is called, and the UID is read right after
     * registration, so af_id user properties exist before any conversion data arrives. Calling
     * this directly, without initAppsFlyer, leaves mContext and mAfKey as they were.
     */
    public void initAF(final Context context, String appsFlyerKey) {
        Util_Loggers.LogE(" 初始化AF.. oaid = " + QQSDKAnalytics.instance().getOaId());
        starAFInitAdsTime = System.currentTimeMillis(); //开始时间

        QQSDKAnalytics.instance().logTaskEvent("INIT_AF", "");

        //首次安装 保存初次安装时间戳..
        if (Util_CommPrefers.getFirstInstallDate() == 0) {
            long timestamp = System.currentTimeMillis();
            Util_Loggers.LogE("首次安装保存时间戳到本地...time = " + timestamp);
            Util_CommPrefers.saveFirstInstallDate(timestamp);
        }

        //国内用户启用 IMEI 识别，AndroidId上报

        if (ConfigurationList.getJsonRootBean().isCn()) {
            AppsFlyerLib.getInstance().setCollectIMEI(true);
            AppsFlyerLib.getInstance().setCollectAndroidID(true);
            AppsFlyerLib.getInstance().setMinTimeBetweenSessions(2);
        }

        // Set before init rather than in a callback, so startAF can proceed even if no conversion
        // callback ever arrives.
        mIsInitAf = true;

        AppsFlyerLib.getInstance().init(appsFlyerKey, new AppsFlyerConversionListener() {
            @Override
            public void onAttributionFailure(String errorMessage) {
                Util_Loggers.LogE("AF归因初始化失败========" + errorMessage);
                JSONArray json_array = new JSONArray();
                JSONObject json_obj = new JSONObject();
                try {
                    json_obj.put("msg", "onAttributionFailure" + errorMessage);
                } catch (Exception e) {
                }
                json_array.put(json_obj);
                QQSDKAnalytics.instance().logTaskEventWithPage("af", "content", "afresult", false, json_array.toString());
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Util_Loggers.LogE("AF归因初始化失败========" + errorMessage);

                JSONArray json_array = new JSONArray();
                JSONObject json_obj = new JSONObject();
                try {
                    json_obj.put("msg", "onConversionDataFail" + errorMessage);
                } catch (Exception e) {
                }

                json_array.put(json_obj);
                QQSDKAnalytics.instance().logTaskEventWithPage("af", "content", "afresult", false, json_array.toString());
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {

                if (!mIsAfDataStatus && QQSDKAttribution.attrType.equals("af")) {
                    JSONObject installObject = new JSONObject();
                    try {
                        if(conversionData.containsKey("install_time")){
                            installObject.put("install_timestamp", Util_Time.getString2Date(conversionData.get("install_time").toString()));
                            QQSDKAnalytics.instance().setUserProperty(installObject, false);
                        }
                    } catch (JSONException jsonException) {
                    }

                    // Set before onDelayAF runs, so a repeated success callback cannot trigger a
                    // second round of reporting.
                    mIsAfDataStatus = true;

                    double afDelayedTime = (System.currentTimeMillis() - starAFInitAdsTime) / 1000.0;
                    onDelayAF(context, afDelayedTime, conversionData);
                }
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                Util_Loggers.LogE("AF onAppOpenAttribution========" + attributionData.toString());
            }
        }, context);

        // The UID is read immediately after init so analytics gets af_id early. attribution_id and
        // attribution_type are added only when "af" is the selected attribution type.
        String appsFlyerId = "";
        JSONObject json_obj = new JSONObject();
        try {
            appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
            setAfId(appsFlyerId);
            json_obj.put("af_id", appsFlyerId);
            if (QQSDKAttribution.attrType.equals("af")) {
                json_obj.put("attribution_id", appsFlyerId);
                json_obj.put("attribution_type", "af");
            }
        } catch (JSONException jsonException) {
        }
        QQSDKAnalytics.instance().setUserProperty(json_obj, false);
        Util_Loggers.LogE("initAppsFlyer:用户id" + appsFlyerId);
        Util_Loggers.LogE("AF归因初始化成功");
    }


    /**
     * Derives the five att_* strings from the conversion map. For non-organic data, network comes
     * from media_source, which is empty if the key is missing. Campaign, adgroup and creative are
     * written as name(id), and tracker is af_sub1. For example, campaign "spring" with campaign_id
     * "42" gives "spring(42)". A name without an id gives "spring()", and an empty name gives ""
     * even when an id exists.
     */
    private void onDelayAF(Context context, double afDelayedTime, Map<String, Object> conversionData) {
        try {
            String network = "organic", campaign = "", adgroup = "", creative = "", tracker = "";
            // Without af_status, the stored data is cleared and network stays "organic". With any
            // af_status other than "Non-organic", all fields keep their organic defaults, but the
            // map is still stored.
            if (conversionData.containsKey("af_status")) {

                if (((String) conversionData.get("af_status")).equals("Non-organic")) {
                    if (conversionData.containsKey("media_source")) {
                        network = (String) conversionData.get("media_source");
                    } else {
                        network = "";
                    }

                    if (conversionData.containsKey("campaign")) {
                        campaign = (String) conversionData.get("campaign");
                    }

                    String campaign_id = conversionData.containsKey("campaign_id") ? (String) conversionData.get("campaign_id") : "";

                    String af_adset = "";
                    if (conversionData.containsKey("af_adset")) {
                        af_adset = (String) conversionData.get("af_adset");
                    }

                    String af_adset_id = conversionData.containsKey("af_adset_id") ? (String) conversionData.get("af_adset_id") : "";

                    String af_ad = "";
                    if (conversionData.containsKey("af_ad")) {
                        af_ad = (String) conversionData.get("af_ad");
                    }

                    String af_ad_id = conversionData.containsKey("af_ad_id") ? (String) conversionData.get("af_ad_id") : "";

                    String af_sub1 = conversionData.containsKey("af_sub1") ? (String) conversionData.get("af_sub1") : "";

                    campaign = TextUtils.isEmpty(campaign) ? "" : campaign + "(" + campaign_id + ")";
                    adgroup = TextUtils.isEmpty(af_adset) ? "" : af_adset + "(" + af_adset_id + ")";
                    creative = TextUtils.isEmpty(af_ad) ? "" : af_ad + "(" + af_ad_id + ")";
                    tracker = af_sub1;
                    // When the network contains the checked substring, adgroup is rebuilt from the
                    // adgroup and adgroup_id keys instead of af_adset. For example, "g1" and "7"
                    // give "g1(7)", and a missing key appears as the text null.
                    if(network != null)
                    {
                        if(network.contains("Facebook"))
                        {
                            adgroup = (String) conversionData.get("adgroup_id");
                            String adgroupName = (String) conversionData.get("adgroup");
                            adgroup = adgroupName + "(" + adgroup + ")";
                        }
                    }
                }
                // The full map is serialized with Gson under af_conversion_data, which is what
                // getAfConversionData later returns.
                String result = new Gson().toJson(conversionData);
                saveAfConversionData(result);

            } else {
                saveAfConversionData("");
                network = "organic";  //自然量也要显示

            }

            // A persisted flag limits the reporting below to once per stored preferences. The
            // att_* notification after this block still runs on every handled callback.
            if (!Util_CommPrefers.getConversiondataSuccess()) {
                Util_CommPrefers.saveConversiondataSuccess();

                JSONArray json_array = new JSONArray();
                JSONObject json_obj = new JSONObject();
                try {
                    json_obj.put("duration", afDelayedTime);
                    json_obj.put("result", conversionData.toString());
                } catch (Exception e) {
                }
                json_array.put(json_obj);
                // Reports success with the delay in seconds and the map's toString form, not JSON.
                QQSDKAnalytics.instance().
                        logTaskEventWithPage("af", "content", "afresult", true, json_array.toString());

                json_obj = new JSONObject();
                try {
                    // If the UID is empty, it is read a second time and an af_id_result failure is
                    // logged. Whatever value results is saved as mAfId and sent as both af_id and
                    // attribution_id.
                    String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                    if (TextUtils.isEmpty(uid)) {
                        uid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                        QQSDKAnalytics.instance().logTaskEventWithPage("af", "content", "af_id_result", false, thinkingTaskParams("af conversionData取值为空"));
                    }
                    setAfId(uid);
                    json_obj.put("af_id", uid); //这里关联下我们自己的af_id
                    json_obj.put("attribution_id", uid);
                } catch (JSONException jsonException) {
                }
                QQSDKAnalytics.instance().setUserProperty(json_obj, false);
                // Passes the derived strings to analytics; the last argument is always empty here.
                QQSDKAnalytics.instance().updateTrackerNetwork(network, campaign, adgroup, creative, tracker, "");

                //af分发量.
                JSONArray json_array2 = new JSONArray();
                JSONObject json_obj2 = new JSONObject();
                try {
                    json_obj2.put("duration", afDelayedTime);
                    if (conversionData.containsKey("is_first_launch")) {
                        json_obj2.put("is_first_launch", conversionData.get("is_first_launch"));
                    }
                    if (conversionData.containsKey("af_status")) {
                        json_obj2.put("af_status", conversionData.get("af_status"));
                    }
                    if (conversionData.containsKey("af_message")) {
                        json_obj2.put("af_message", conversionData.get("af_message"));
                    }
                    if (conversionData.containsKey("campaign")) {
                        json_obj2.put("campaign", conversionData.get("campaign"));
                    }
                    if (conversionData.containsKey("campaign_id")) {
                        json_obj2.put("campaign_id", conversionData.get("campaign_id"));
                    }
                    if (conversionData.containsKey("adgroup")) {
                        json_obj2.put("adgroup", conversionData.get("adgroup"));
                    }
                    //facebook才有的
                    if (conversionData.containsKey("adgroup_id")) {
                        json_obj2.put("adgroup_id", conversionData.get("adgroup_id"));
                    }
                    if (conversionData.containsKey("adset")) {
                        json_obj2.put("adset", conversionData.get("adset"));
                    }
                    if (conversionData.containsKey("adset_id")) {
                        json_obj2.put("adset_id", conversionData.get("adset_id"));
                    }
                    if (conversionData.containsKey("af_cpi")) {
                        json_obj2.put("af_cpi", conversionData.get("af_cpi"));
                    }
                    if (conversionData.containsKey("match_type")) {
                        json_obj2.put("match_type", conversionData.get("match_type"));
                    }
                    if (conversionData.containsKey("advertising_id")) {
                        json_obj2.put("advertising_id", conversionData.get("advertising_id"));
                    }
                    if (conversionData.containsKey("media_source")) {
                        json_obj2.put("media_source", conversionData.get("media_source"));
                    }

                } catch (JSONException jsonException) {
                }

                Map<String, Object> map = conversionData;
                for (String key : map.keySet()) {
                    Util_Loggers.LogE("键：" + key + "===" + "值:" + map.get(key));
                }

                json_array2.put(json_obj2);
                QQSDKAnalytics.instance().logTaskEvent("INIT_AF_RESULT", json_array2.toString());
            }

            // Built for every handled callback. An organic install yields att_network "organic"
            // and empty campaign, adgroup, creative and tracker.
            JSONObject json = new JSONObject();
            json.put("att_network", network);
            json.put("att_campaign", campaign);
            json.put("att_adgroup", adgroup);
            json.put("att_creative", creative);
            json.put("att_tracker", tracker);
            if (mAFNetworkListener != null) {
                mAFNetworkListener.onAFResult(json.toString());
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.AttributionObject.toString(), json.toString());

        } catch (Exception e) {
            Util_Loggers.LogE("激活AF归因异常" + e.getMessage());
        }
        Util_Loggers.LogE("AF归因激活回调成功");
    }

    /**
     * Wraps msg under errorcode in a one-element JSON array. An empty or null msg gives an array
     * holding an empty object, as the start success path sends.
     */
    private String thinkingTaskParams(String msg) {
        JSONArray json_array = new JSONArray();
        JSONObject json_obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(msg)) {
                json_obj.put("errorcode", msg);
            }
        } catch (Exception e) {
            Log.e(TAG, "thinkingTaskParams == 扩展参数异常");
        }
        json_array.put(json_obj);
        return json_array.toString();
    }


    /**
     * Writes nothing when shared preferences are unavailable. apply() persists in the background
     * rather than blocking.
     */
    private void saveAfConversionData(String result) {
        if (Util_CommPrefers.getSharedPreferences() != null) {
            Util_CommPrefers.getSharedPreferences().edit().putString("af_conversion_data", result).apply();
        }
    }

    @Override
    public String getAfConversionData() {
        if (Util_CommPrefers.getSharedPreferences() != null) {
            return Util_CommPrefers.getSharedPreferences().getString("af_conversion_data", "");
        } else {
            return "";
        }
    }

    /**
     * Logs afstart, then starts the SDK with the context and key saved by initAppsFlyer. On
     * success it refreshes af_id and logs request_result true. On error it logs request_result
     * false with the code and message.
     */
    private void startAF() {
        Util_Loggers.LogE("AF归因激活开始");
        if (mIsInitAf) {
            QQSDKAnalytics.instance().logTaskEventWithPage("af", "content", "afstart", true, "");
            AppsFlyerLib.getInstance().start(mContext, mAfKey, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Util_Loggers.LogE("AF归因激活成功");
                    JSONObject json_obj = new JSONObject();
                    try {
                        String uid = AppsFlyerLib.getInstance().getAppsFlyerUID(mContext);
                        setAfId(uid);
                        json_obj.put("af_id", uid); //这里关联下我们自己的af_id
                    } catch (JSONException jsonException) {
                    }
                    QQSDKAnalytics.instance().setUserProperty(json_obj, false);
                    Util_Loggers.LogE("onSuccess -- initAppsFlyer:用户id" + AppsFlyerLib.getInstance().getAppsFlyerUID(mContext));
                    QQSDKAnalytics.instance().logTaskEventWithPage("af", "content", "request_result", true, thinkingTaskParams(""));

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Util_Loggers.LogE("AF归因激活失败 ... === " + errorMessage);

                    JSONArray json_array = new JSONArray();
                    JSONObject json_obj = new JSONObject();
                    try {
                        json_obj.put("error_code", errorCode);
                        json_obj.put("msg", errorMessage);
                    } catch (Exception e) {
                        Util_Loggers.LogE("af request error == 扩展参数异常");
                    }
                    json_array.put(json_obj);
                    QQSDKAnalytics.instance().logTaskEventWithPage("af", "content", "request_result", false, json_array.toString());
                }
            });
        } else {
            Util_Loggers.LogE("af 尚未初始化，请先初始化AF");
        }
    }

    @Override
    public void initAttribution(Context context, String appsFlyerKey) {
        if (TextUtils.isEmpty(mAFActiveEvent)) {
            initAppsFlyer(context, appsFlyerKey);
        } else {
            Util_Loggers.LogE("应用加白名单，initAF后直接startAF...");
            initAppsFlyer(context, appsFlyerKey);
            startAF();
        }
    }

    @Override
    public void startAttribution(Activity activity) {
        if (TextUtils.isEmpty(mAFActiveEvent)) {
            Util_Loggers.LogE("应用正常start...");
            startAF();
        } else {
            Util_Loggers.LogE("应用设置关键事件...af激活");
            QQSDKAttribution.instance().logAppFlyerEvent(mAFActiveEvent);
        }
    }

    @Override
    public void setAFActiveEvent(String event) {
        mAFActiveEvent = event;
    }

    //上报事件
    @Override
    public void logAppFlyerEvent(String eventName) {
        // Logs the event with no value map.
        AppsFlyerLib.getInstance().logEvent(ToolsUtil.getApplication(), eventName, null);
    }

    @Override
    public void logAppFlyerEvent(String eventName, String eventValues) {
        try {
            Map<String, Object> eventValue = getMapForJson(eventValues);
            AppsFlyerLib.getInstance().logEvent(ToolsUtil.getApplication(), eventName, eventValue);
        } catch (Exception e) {
            Util_Loggers.LogE("logAppFlyerEvent.....异常" + e.getMessage());
        }
    }

    @Override
    public void logAppFlyerEvent(String eventName, Map<String, Object> eventValues) {
        AppsFlyerLib.getInstance().logEvent(ToolsUtil.getApplication(), eventName, eventValues);
    }

    @Override
    public void logAppFlyerRevenue(String eventName, String contentId, double revenue, String currency) {

        Map<String, Object> eventValue = StringUtil.mapOf("af_content_id", contentId);
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(ToolsUtil.getApplication(), eventName, eventValue);
    }
    @Override
    public void logAppFlyerRevenue(String eventName, String contentId, String name, boolean isCheck, double revenue, String currency) {
        Map<String, Object> eventValue = StringUtil.mapOfTwo("af_content_id", contentId, "af_order_id", name);
        eventValue.put("af_is_price_above_six", isCheck);
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_currency", currency);
        AppsFlyerLib.getInstance().logEvent(ToolsUtil.getApplication(), eventName, eventValue);
    }


    @Override
    public String getAfId() {
        return mAfId;
    }

    /**
     * Only one listener is held. A later call replaces it, and null stops the att_* callback.
     */
    public void setAFNetworkListener(AFNetworkListener listener) {
        mAFNetworkListener = listener;
    }

    /**
     * Receives the att_* JSON string built in onDelayAF on the callback's thread.
     */
    public interface AFNetworkListener {
        public void onAFResult(String result);
    }

    public void setAfId(String afId) {
        mAfId = afId;
    }
}
