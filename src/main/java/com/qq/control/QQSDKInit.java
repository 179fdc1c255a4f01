/*
 * Sets up the SDK's optional modules from the loaded configuration: analytics, attribution, ads,
 * the OAID helper, A/B lookups and server-side purchase checks. Call init first, since it loads
 * the configuration and, for CN builds, the OAID helper. initAnalytics then registers the OAID
 * callback. In CN builds, initAttribution and initAds called before that callback has fired only
 * record a pending flag, and the callback replays them. Static flags make each init step succeed
 * at most once per process, because nothing here resets them. Purchase results reach both an
 * optional Java listener and AdsCallbackCenter as JSON.
 */
package com.qq.control;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.control.Interface.InitOaidResult;
import com.qq.control.adsmanager.InitAdsResult;
import com.qq.control.http.HttpAfManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.obtainconfig.configBean.Ads;
import com.qq.tools.obtainconfig.configBean.AdsList;
import com.qq.tools.obtainconfig.configBean.Attribution;
import com.qq.tools.obtainconfig.configBean.AttributionList;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.Thinking;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class QQSDKInit {
    private static QQSDKInit QQSDKInitInstance = null;
    private final static String TAG = "InitControl";
    private Context mContext;

    private static boolean isAfInit = false;
    private static boolean isDkInit = false;
    private static boolean isInitAds = false;
    private static boolean isInitAtt = false;
    private static boolean isInitAntic = false;
    private static boolean isDelayInitAtt = false;
    private static boolean isDelayInitAds = false;
    private static boolean isOaidCallBack = false;

    /**
     * Optional receiver of purchase check results; may stay null, and every caller checks it
     * first.
     */
    private PurchaseVerificationListener purchaseVerificationListener;
    /**
     * 广告初始化回调
     */
    private InitAdsResult mInitAdsResult;
    /**
     * Activity handed to QQSDKAds.init. It is only replaced by a non-null argument, so a deferred
     * initAds(null) reuses the one stored by the earlier call.
     */
    public WeakReference<Activity> mRefAct;
    public static final String coreVer = "3";

    public interface PurchaseVerificationListener {
        /**
         * Called when the purchase verification result is available.
         *
         * @param orderId product id of the verified purchase
         * @param status  1 server responded, -1 request failed, 0 skipped in debug builds
         * @param msg     response body on success, error text on failure
         */
        void onPurchaseVerificationResult(String orderId, int status, String msg);

    }

    /**
     * Must run before every other method here, since they all read ConfigurationList. In CN builds
     * it also creates the OAID helper that initOaid needs later.
     */
    public void init(Context context) {
        ToolsUtil.initConfig(context);
        if (ConfigurationList.getJsonRootBean().isCn()){
            QQSDKOaid.instance().loadMsaOaId();
        }
    }

    /**
     * Stores the result callback before delegating, so a deferred replay of initAds(null) still
     * uses it.
     */
    public void initAds(Activity activity, InitAdsResult mInitAdsResult) {
        this.mInitAdsResult = mInitAdsResult;
        initAds(activity);
    }

    public void initAnalytics() {
        if (isInitAntic) {
            Util_Loggers.LogE(TAG, "数仓已初始化过，不再执行第二次");
            return;
        }
        Thinking thinking = ConfigurationList.getJsonRootBean().getThinking();
        // Both the config and the presence of the analytics module must pass. Otherwise the flag
        // stays false and a later call can try again.
        if (ConfigurationList.checkEventTracking(thinking) && QQSDKAnalytics.instance().checkAnalytics()) {
            QQSDKAnalytics.instance().setSdkVersion("2.3.4.3");
            // The attribution type must be set before analytics starts; it is the first configured
            // attribution type, or "" when none is valid.
            QQSDKAttribution.instance().setAttributionType(getDefaultAttributionType());
            QQSDKAnalytics.instance().initThinkingData(ToolsUtil.getApplication(), thinking.getAppName(), thinking.getAppId().trim(), thinking.getUrl().trim());
            isInitAntic = true;
        } else {
            Util_Loggers.LogE(TAG, "数仓sdk未接入或配置异常，请检查接入情况。");
        }
        // Runs whether or not analytics initialized, so the deferred attribution and ads inits
        // still get their trigger.
        initOaid();
    }

    private void initOaid() {
        if (ConfigurationList.getJsonRootBean().isCn()) {
            // Only CN builds wait for OAID. Elsewhere the isCn checks in initAttribution and
            // initAds skip waiting, so no callback is needed.
            QQSDKOaid.instance().initOAID(new InitOaidResult() {
                @Override
                public void onOaIdSuccess() {
                    isOaidCallBack = true;
                    if (isDelayInitAtt) {
                        // Null arguments make the replay reuse the Context and Activity stored by
                        // the deferred call.
                        initAttribution(null);
                    }
                    if (isDelayInitAds) {
                        initAds(null);
                    }
                }
            });
        }
    }

    /**
     * Lazily created on first call; later calls return the same object.
     */
    public static QQSDKInit instance() {
        if (QQSDKInitInstance == null) {
            QQSDKInitInstance = new QQSDKInit();
        }
        return QQSDKInitInstance;
    }

    public void initAttribution(Context mContext) {
        if (isInitAtt) {
            Util_Loggers.LogE(TAG, "归因已初始化过，不再执行第二次");
            return;
        }
        if (mContext != null) {
            this.mContext = mContext;
        }
        // Before the OAID callback in CN builds, only the Context and the pending flag are kept;
        // onOaIdSuccess calls back in.
        if (!isOaidCallBack && ConfigurationList.getJsonRootBean().isCn()) {
            isDelayInitAtt = true;
            return;
        }
        Attribution attribution = ConfigurationList.getJsonRootBean().getAttribution();
        if (ConfigurationList.checkAttribution(attribution)) {
            List<AttributionList> list = attribution.getList();
            // Each entry is handled on its own, so an "af" entry and a "dk" entry can both start.
            // isInitAtt turns true if at least one succeeds. For an entry {type "AF", appKey " k1
            // "}, the type becomes "af" and the SDK gets "k1".
            for (int i = 0; i < list.size(); i++) {
                String attributionType = list.get(i).getType().toLowerCase(Locale.ROOT);
                switch (attributionType) {
                    case "af":
                        if (!TextUtils.isEmpty(list.get(i).getAppKey())) {
                            if (QQSDKAttribution.instance().checkAfAttribution()) {
                                QQSDKAttribution.instance().initAfAttribution(this.mContext, list.get(i).getAppKey().trim());
                                isAfInit = true;
                                isInitAtt = true;
                            } else {
                                Util_Loggers.LogE(TAG, "AF归因sdk未接入，请检查接入情况。");
                            }
                        } else {
                            Util_Loggers.LogE(TAG, "AF配置参数不正确，请检查重新配置再初始化。");
                        }
                        break;
                    case "dk":
                        if (!TextUtils.isEmpty(list.get(i).getDkDomain())) {
                            if (QQSDKAttribution.instance().checkDkAttribution()) {
                                QQSDKAttribution.instance().initDkAttribution(this.mContext, list.get(i).getDkDomain().trim());
                                isDkInit = true;
                                isInitAtt = true;
                            } else {
                                Util_Loggers.LogE(TAG, "Dk归因sdk未接入，请检查接入情况。");
                            }
                        } else {
                            Util_Loggers.LogE(TAG, "Dk配置参数不正确，请检查重新配置再初始化。");
                        }
                        break;
                    default:
                        Util_Loggers.LogE(TAG, "归因配置参数不正确" + attributionType);
                        break;
                }
            }
        } else {
            Util_Loggers.LogE(TAG, "归因配置不接入，不进行初始化。");
        }
    }

    /**
     * In debug builds the server is never contacted: the listener gets status 0 and the callback
     * center gets state -1.
     */
    public void purchaseVerification(String product_id, String token, int order_type) {
        Util_Loggers.LogE("product_id===" + product_id + "，token" + token + "，order_type" + order_type);
        if (com.tapque.tools.BuildConfig.DEBUG) {
            Util_Loggers.LogE("测试环境不生效，请切换到正式环境debug_model==" + com.tapque.tools.BuildConfig.DEBUG);
            if (purchaseVerificationListener != null) {
                purchaseVerificationListener.onPurchaseVerificationResult(product_id, 0, "");
            }
            sendPayResultMessage(product_id, -1, "");
            return;
        }

        // Request fields combine the purchase with attribution and analytics identifiers read at
        // call time. If attribution or analytics has not started, those values are whatever those
        // modules return then.
        HashMap<String, String> attributionMap = new HashMap<>();
        attributionMap.put("product_id", product_id);
        attributionMap.put("package_name", ToolsUtil.getPackageName());
        attributionMap.put("token", token);
        attributionMap.put("af_id", QQSDKAttribution.instance().getAfId());
        attributionMap.put("order_type", String.valueOf(order_type));
        attributionMap.put("af_attribution", QQSDKAttribution.instance().getAfConversionData());
        attributionMap.put("distinct_id", QQSDKAnalytics.instance().getDistinctId());
        attributionMap.put("app_version", ToolsUtil.getVersionName());

        Util_Loggers.LogE("attributionMap===" + attributionMap .toString());

        // OkHttp enqueue is asynchronous: this method returns at once, and the callbacks below run
        // on an OkHttp worker thread, not the caller's thread.
        HttpAfManager.getSingleInstance().getApi(attributionMap).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Util_Loggers.LogE("onFailure data===" + e + "error" + e.toString());
                if (purchaseVerificationListener != null) {
                    purchaseVerificationListener.onPurchaseVerificationResult(product_id, -1, e.toString());
                }
                // A network failure reports -1 to the listener but -2 to the callback center.
                sendPayResultMessage(product_id, -2, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Util_Loggers.LogE("onResponse body ===" + body);
                if (purchaseVerificationListener != null) {
                    purchaseVerificationListener.onPurchaseVerificationResult(product_id, 1, body);
                }
                sendPayResultMessage(product_id, 1, body);
            }
        });
    }


    public void setPurchaseVerificationListener(PurchaseVerificationListener purchaseVerificationListener) {
        this.purchaseVerificationListener = purchaseVerificationListener;
    }

    /**
     * Serializes a flat string map with Gson. For example, state 1 with body "ok" gives JSON whose
     * platform is "android", whose state is the string "1" and whose message is "ok". It is sent
     * under the IapCallback method name.
     */
    private static void sendPayResultMessage(String productId, int state, String message) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("platform", "android");
        parmas.put("product_id", productId);
        parmas.put("state", String.valueOf(state));
        parmas.put("message", message);
        String json = new Gson().toJson(parmas);
        AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.IapCallback.toString(), json);
    }

    /**
     * Must follow a successful initAttribution. It starts only the providers whose init succeeded,
     * so one that failed is skipped silently.
     */
    public void startAttribution(Activity mActivity) {
        if (!isInitAtt) {
            Util_Loggers.LogE(TAG, "未进行归因初始化，请先调用初始化归因再在适当时机调用激活。");
            return;
        }
        if (isAfInit) {
            QQSDKAttribution.instance().startAfAttribution(mActivity);
        }
        if (isDkInit) {
            QQSDKAttribution.instance().startDkAttribution(mActivity);
        }
    }

    public void initAds(Activity mActivity) {
        if (isInitAds) {
            Util_Loggers.LogE(TAG, "广告已初始化过，不再执行第二次");
            return;
        }
        if (mActivity != null) {
            this.mRefAct = new WeakReference<>(mActivity);
        }
        // Same OAID gating as initAttribution; the replay from onOaIdSuccess passes null, so
        // mRefAct must already be set.
        if (!isOaidCallBack && ConfigurationList.getJsonRootBean().isCn()) {
            isDelayInitAds = true;
            return;
        }
        Ads ads = ConfigurationList.getJsonRootBean().getAds();
        if (null != ads && ads.getIsEnable()) {
            AdsList adsList = new AdsList();
            String abName = ads.getAbName();
            // Entries are keyed by lowercased type, so a later entry with the same type replaces
            // an earlier one. This loop also leaves adsList set to the last entry of the list.
            HashMap<String, AdsList> adsMaps = new HashMap<>();
            for (int i = 0; i < ads.getList().size(); i++) {
                adsList = ads.getList().get(i);
                adsMaps.put(adsList.getType().toLowerCase(Locale.ROOT), adsList);
            }
            // When a "gromore" entry exists, the A/B group picks the ad entry: group b uses the
            // "sigmob" entry and any other group uses "gromore".
            if (adsMaps.containsKey("gromore")) {
                if (ABTest.instance().getAB(abName) == CommonConstants.ABNums.b) {
                    adsList = adsMaps.get("sigmob");
                } else {
                    adsList = adsMaps.get("gromore");
                }
            } else {
                if (ToolsUtil.getChannelOpen()) {
                    // With channels on, the first entry whose channel matches the app's channel
                    // name wins. If none matches, adsList is still the last list entry from the
                    // loop above.
                    for (AdsList temp : ads.getList()) {
                        if (temp.getChannel().equals(ToolsUtil.getChannelName())) {
                            adsList = temp;
                            break;
                        }
                    }
                } else {
                    adsList = ads.getList().get(0);
                }
            }
            // The chosen entry is validated before any ads call.
            if (ConfigurationList.checkAds(adsList)) {
                HashMap<String, Object> map = new HashMap<>();
                // Autoload defaults must reach QQSDKAds before its init runs.
                map.put("isRvAutoLoaded", ads.isRvAutoLoaded());
                map.put("isInAutoLoaded", ads.isInAutoLoaded());
                QQSDKAds.instance().setAdsDefaultLoaded(map);
                // The callback overload is used only when initAds(Activity, InitAdsResult)
                // supplied one.
                if (mInitAdsResult != null) {
                    QQSDKAds.instance().init(mRefAct.get(), mInitAdsResult);
                } else {
                    QQSDKAds.instance().init(mRefAct.get());
                }
                isInitAds = true;
                QQSDKAds.instance().setInitAds(true);
            } else {
                Util_Loggers.LogE(TAG, "读取配置异常，请检查配置文件。");
            }
        } else {
            Util_Loggers.LogE(TAG, "广告配置不接入，不进行初始化。");
        }
    }

    /**
     * Returns the lowercased type of the first configured attribution entry, or "" when the config
     * fails checkAttribution or the list is empty.
     */
    private String getDefaultAttributionType() {
        String attributionType = "";
        Attribution attribution = ConfigurationList.getJsonRootBean().getAttribution();
        if (ConfigurationList.checkAttribution(attribution)) {
            List<AttributionList> list = attribution.getList();
            if (list.size() > 0) {
                attributionType = list.get(0).getType().toLowerCase(Locale.ROOT);
            }
        }
        return attributionType;
    }

    public void changeAbResultNoset(String abName) {
        ABTest.instance().changeAbResultNoset(abName);
    }

    /**
     * Returns the A/B group enum's toString form for the named test.
     */
    public String getAB(String abName) {
        return ABTest.instance().getAB(abName).toString();
    }

    public String getRemoteValue(String keyE) {
        return ABTest.instance().getRemoteConfigValue(keyE);
    }

    /**
     * Forwards the level as a decimal string to AdsCallbackCenter under the SetLogLevel method
     * name.
     */
    public void setUnityLogLevel(int level) {
        AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.SetLogLevel.toString(), String.valueOf(level));
    }

}
