/*
 * Static entry point for the tools library, holding shared state in static fields: the
 * Application, the GDPR popup window with its views, and one result listener. initConfig (or
 * setApplication) sets the log debug flag from the manifest, stores the Application, loads the
 * bundled configuration and then starts the remote configuration request. The GDPR flow is
 * showGDPR building a full-screen popup whose accept button persists a flag, dismisses the window
 * and notifies the listener. Store links are opened from the Application context. Most other
 * methods forward to Util_DeviceInfo, Util_Time or Util_File, several passing getApplication() in
 * place of a Context.
 */
package com.qq.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qq.tools.documentfile.DownLoadTask;
import com.qq.tools.documentfile.ShareToBaseAction;
import com.qq.tools.documentfile.Util_File;
import com.qq.tools.gruoptest.HttpConfigManager;
import com.qq.tools.internal.Util_DeviceInfo;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;
import com.tapque.tools.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ToolsUtil {

    private static final String TAG = "ToolsUtil";

    /**
     * Checked in list order by jumpToCommentCN; the first installed package wins.
     */
    private static List<String> ShopMarketName = new ArrayList<String>(Arrays.asList(
            "com.xiaomi.market",
            "com.huawei.appmarket",
            "com.oppo.market",
            "com.bbk.appstore"));

    /**
     * Read from the manifest key DEBUG_MODEL in initConfig and handed to Util_Loggers.enableDebug.
     */
    private static boolean mDebug = false;

    private static final String[] countryArr = {"BE", "BG", "CZ", "DK", "DE", "EE", "IE", "GR", "ES", "FR", "HR", "IT", "CY", "LV", "LT", "LU", "HU", "MT", "NL", "AT", "PL", "PT", "RO", "SI", "SK", "FI", "SE", "GB", "UK"};

    /**
     * Uses the default locale's country, not the SIM or the network, so a device set to de_DE
     * gives "DE" and returns true; a locale without a country gives an empty string, which matches
     * nothing.
     */
    public static boolean checkGDPRCountry() {
        String country = Locale.getDefault().getCountry();
        Util_Loggers.LogE("checkGDPRCountry" + country);
        return useLoop(countryArr, country);
    }

    /**
     * Linear scan with case-insensitive comparison, so "gb" matches "GB"; an empty array returns
     * false.
     */
    private static boolean useLoop(String[] arr, String targetValue) {
        for (String s : arr) {
            if (s.equalsIgnoreCase(targetValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * In the shown code the result is always 0, sent both when the popup is skipped and after the
     * user accepts.
     */
    public interface ShowGDPRListener {
        void onGDPRResult(int result);
    }

    private static ShowGDPRListener showGDPRListener;

    /**
     * Kept across calls and tied to the Activity that inflated its views; showGDPR builds a new
     * one only when this is null.
     */
    private static PopupWindow mGdprPopupWindow;

    private static Application application;

    private static ImageView mAppIcon;

    private static ImageView mBackgroundIcon;

    private static TextView mAppName;

    /**
     * Forwards to initConfig, so each call re-reads the configuration and re-sends the remote
     * request.
     */
    public static void setApplication(Context arg0) {
        initConfig(arg0);
    }

    /**
     * Returns the cached field when initConfig has run; otherwise it reflectively asks
     * ActivityThread.currentApplication, then AppGlobals.getInitialApplication, and returns null
     * if both throw. Callers that start activities on the result rely on their own try blocks when
     * it is null.
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }

        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null,
                            (Object[]) null);
        } catch (Exception e) {
            Log.e("Ads", "getApplication error" + e.getMessage());
            // Fallback when ActivityThread is not reachable
            try {
                return (Application) Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication").invoke(null,
                                (Object[]) null);
            } catch (Exception e2) {
                Log.e("Ads", "getApplication error" + e2.getMessage());
                return null;
            }
        }
    }

    /**
     * Requires the loaded configuration to be enabled and to have a non-empty domain.
     * ConfigurationList must already be read, which initConfig ensures.
     */
    public static void initAB() {
        Util_Loggers.LogE("请求图片并保存数据开始");
        if (!(ConfigurationList.getJsonRootBean().isEnableConfig() && !TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getDomain()))) {
            Util_Loggers.LogE("isEnableConfig === false 或 请求图片的配置域名为空，不进行网络请求！");
            return;
        }

        try {
            // The request time is recorded before getApi is called, so it marks the start of the
            // request.
            HttpConfigManager.getSingleInstance().setRequestTime(System.currentTimeMillis());
            HttpConfigManager.getSingleInstance().getApi();
        } catch (Exception e) {
            Util_Loggers.LogE("请求图片并保存数据异常==" + e);
        }
    }

    /**
     * The debug flag is set first so that later log calls respect it. The manifest read runs
     * before the application field is assigned, so on a first call getApplication resolves through
     * reflection. The assets configuration must be loaded before initAB, which checks it.
     */
    public static void initConfig(Context args0) {
        mDebug = readValueFromManifestForDebugModel("DEBUG_MODEL");

        Util_Loggers.enableDebug(mDebug);
        application = (Application) args0.getApplicationContext();


        ConfigurationList.readConfigJsonAssets();

        initAB();
    }


    public static String getChannelName() {
        return Util_DeviceInfo.getChannelName("CHANNEL_NAME");
    }

    /**
     * 跳转商城App商店，如果存在就跳转到应用商店，否则跳转到应用详情
     */
    public static void jumpToCommentCN() {
        String packageName = getPackageName();
        String launchShopStr = "";
        Uri uri;
        Intent intent;
        for (String LaunchShop : ShopMarketName) {
            if (isAppInstall(LaunchShop)) {
                launchShopStr = LaunchShop;
                break;
            }
        }
        if (!TextUtils.isEmpty(launchShopStr)) {
            try {
                //直接跳转到应用市场去编辑软件
                uri = Uri.parse("market://details?id=" + packageName);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(launchShopStr);
                // NEW_TASK is required because the activity is started from the Application
                // context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
            } catch (Exception e) {
                Util_Loggers.LogE("open shop failed", e.getMessage());
            }
        } else {
            try {
                uri = Uri.parse("market://details?id=" + packageName);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
            } catch (Exception e) {
                Util_Loggers.LogE("open shop failed", e.getMessage());
            }
        }
    }

    /**
     * 跳转到GooglePlay
     */
    public static void jumpToCommentGP() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinned to the Play Store package. If it is absent, startActivity throws, and the
        // exception is caught and only logged.
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getApplication().startActivity(intent);
        } catch (Exception e) {
            Util_Loggers.LogE("open shop failed", e.getMessage());
        }
    }

    /**
     * Skips dismissing when the Activity is already finishing. Focus is dropped before dismiss.
     */
    private static void hideGdprMsgWindow(Activity context) {
        if (mGdprPopupWindow != null && mGdprPopupWindow.isShowing()) {
            if (context.isFinishing()) {
                return;
            }
            mGdprPopupWindow.setFocusable(false);
            mGdprPopupWindow.dismiss();
        }
    }


    /**
     * The accepted state is persisted before hiding, so any later showGDPR returns at once with
     * result 0.
     */
    public static void acceptGdpr(Activity context, View v) {
        Util_CommPrefers.putBoolean("GDPRState", true);
        hideGdprMsgWindow(context);
        if (showGDPRListener != null) {
            showGDPRListener.onGDPRResult(0);
        }
    }

    /**
     * Started from the Activity, so no NEW_TASK flag is needed. A malformed URL or a missing
     * browser raises an exception that is logged here.
     */
    public static void openPrivacyPolicy(String url, Activity context, View v) {
        try {
            //隐私协议链接
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (ToolsUtil.getApplication() != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("showGDPR error" + e);
            e.printStackTrace();
        }

    }

    /**
     * A null context, a country outside the list, or an earlier acceptance reports 0 at once
     * without any UI. If a popup already exists for this same Activity, nothing is shown again and
     * no result is reported until the user accepts.
     */
    public static void showGDPR(Activity context, String url) {
        if (context == null || !checkGDPRCountry() || Util_CommPrefers.getBoolean("GDPRState", false)) {
            if (showGDPRListener != null) {
                showGDPRListener.onGDPRResult(0);
            }
            return;
        }

        // The window is built and shown only while the static field is null. A window left from
        // another Activity is dropped first, so a recreated Activity gets a new one.
        if (mGdprPopupWindow != null && mGdprPopupWindow.getContentView().getContext() != context) {
            mGdprPopupWindow = null;
        }
        if (mGdprPopupWindow == null) {
            // The portrait layout is the default. It is replaced only for landscape, so an
            // undefined orientation keeps the portrait layout.
            View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_gdpr, null);
            int screenOrientation = context.getResources().getConfiguration().orientation;
            Util_Loggers.LogE(screenOrientation + "屏幕方向==========");
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_gdpr_heng, null);
            } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_gdpr, null);
            }
            // MATCH_PARENT in both dimensions, with clipping disabled, lets the popup cover the
            // whole screen rather than stay inside the window's clipped area.
            mGdprPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);////创建一个pop
            mGdprPopupWindow.setClippingEnabled(false);////设置popupwindow显示全屏
            mGdprPopupWindow.setAnimationStyle(R.style.anim_popupWindow);////设置popupwindow的动画
            mAppIcon = contentView.findViewById(R.id.app_icon);
            mAppIcon.setBackgroundResource(R.drawable.app_icon);

            mBackgroundIcon = contentView.findViewById(R.id.background_icon);
            mBackgroundIcon.setBackgroundResource(R.drawable.app_icon);

            mAppName = contentView.findViewById(R.id.app_name);

            mAppName.setText(R.string.app_name);

            View mAcceptView = contentView.findViewById(R.id.privacy_btn);
            // Both click handlers capture the Activity and the URL, so the static window keeps a
            // reference to that Activity until it is replaced.
            mAcceptView.setOnClickListener(v -> acceptGdpr(context, v));
            View mPrivacyInfoView = contentView.findViewById(R.id.privacy_policy_info);
            mPrivacyInfoView.setOnClickListener(v -> openPrivacyPolicy(url, context, v));

            mGdprPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);////去显示popupwindow
            mGdprPopupWindow.setFocusable(true);
        }

    }

    /**
     * Only one listener is held, and a later call replaces it. It must be set before showGDPR to
     * receive the immediate 0 of the skip path.
     */
    public static void setGDPRListener(ShowGDPRListener listener) {
        showGDPRListener = listener;
    }

    public static boolean checkClass(String className) {
        return Util_Time.checkClass(className);
    }

    /**
     * From here most methods just delegate. Those that pass getApplication() work before
     * initConfig only through its reflective fallback.
     */
    public static boolean checkPermission(String permission) {
        return Util_Time.checkPermission(getApplication(), permission);
    }

    public static String forMateFileSize(Context context, long size) {
        return Util_DeviceInfo.forMateFileSize(context, size);
    }

    public static String getAPNType() {
        return Util_DeviceInfo.getAPNType();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Util_DeviceInfo.getAndroidId();
    }

    public static String getAppName() {
        return Util_DeviceInfo.getAppName();
    }

    public static String getAvailMemory() {
        return Util_DeviceInfo.getAvailMemory();
    }

    public static String getAvailSpace() {
        return Util_DeviceInfo.getAvailSpace();
    }

    public static String getAvailTotalSpace() {
        return Util_DeviceInfo.getAvailTotalSpace();
    }

    public static String getBatteryLevel() {
        return Util_DeviceInfo.getBatteryLevel();
    }

    /**
     * Reads the boolean manifest key CHANNEL_OPEN through the current Application.
     */
    public static boolean getChannelOpen() {
        //渠道开关
        return Util_File.readValueFromManifestForBool(getApplication(), "CHANNEL_OPEN");
    }

    public static String getCpuType() {
        return Util_DeviceInfo.getCpuType();
    }

    @SuppressLint("SimpleDateFormat")
    public static Date getDate(String s) {
        return Util_Time.getDate(s);
    }

    public static String getDate2String(long time) {
        return Util_Time.getDate2String(time);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return Util_DeviceInfo.getDeviceId();
    }

    public static String getDistinctid() {
        //获取distinctId
        return Util_CommPrefers.getDistinctid();
    }

    public static String getGpsAdId() {
        return Util_DeviceInfo.getGpsAdId();
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        return Util_DeviceInfo.getIMEI();
    }

    public static String getJsonStr(String fileName, Context context) {
        return Util_File.getJson(fileName, context);
    }

    public static String getNetworkOperatorName() {
        return Util_DeviceInfo.getNetworkOperatorName();
    }

    public static int getNumberOfCPUCores() {
        return Util_DeviceInfo.getNumberOfCPUCores();
    }

    /**
     * 获取应用包名
     */
    public static String getPackageName() {
        return Util_DeviceInfo.getPackageName();
    }

    public static long getString2Date(String args0) {
        return Util_Time.getString2Date(args0);
    }

    public static long getString3Date(String str) {
        return Util_Time.getString3Date(str);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getStringDate() {
        return Util_Time.getStringDate();
    }

    public static String getSystemCountry() {
        return Util_DeviceInfo.getSystemCountry();
    }

    public static String getSystemLanguage() {
        return Util_DeviceInfo.getSystemLanguage();
    }

    public static String getSystemLanguageCode() {
        return Util_DeviceInfo.getSystemLanguageCode();
    }

    public static String getTotalMemory() {
        return Util_DeviceInfo.getTotalMemory();
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode() {
        return Util_DeviceInfo.getVersionCode();
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        return Util_DeviceInfo.getVersionName();
    }

    private static boolean hasSim(Context context) {
        return Util_DeviceInfo.hasSim(context);
    }

    public static int ifGp(Context context) {
        return Util_DeviceInfo.ifGp(context);
    }

    private static boolean is24Hour(String packageName) {
        return Util_Time.is24Hour(packageName);
    }

    public static boolean is64bit() {
        return Util_DeviceInfo.is64bit();
    }

    public static boolean isAppInstall(String packageName) {
        return Util_DeviceInfo.isAppInstall(packageName);
    }


    public static boolean isPowerSave() {
        return Util_DeviceInfo.isPowerSave();
    }

    public static String isTablet() {
        return Util_DeviceInfo.isTablet();
    }

    public static boolean isTheSameDay(Date date, String string) {
        return Util_Time.isTheSameDay(date, string);
    }

    /**
     * Used by initConfig with the key DEBUG_MODEL to decide whether logging is on.
     */
    public static boolean readValueFromManifestForDebugModel(String str) {
        return Util_File.readValueFromManifestForBool(getApplication(), str);
    }

    public static String readValueFromManifestToString(String type) {
        return Util_File.readValueFromManifestToString(getApplication(), type);
    }

    public static void registerDownloadApk(Activity arg0) {
        DownLoadTask.instance().registerDownloadApk(arg0);
    }


    public static void requestPermission(Activity activity, String str) {
        Util_Time.requestPermission(activity, str);
    }

    public static void saveToAlbum(String arg0, String arg1, String arg2, int type) {
        Util_File.saveToAlbum(arg0, arg1, arg2, type);
    }

    public static void copyStringToClipboard(String args0) {
        Util_Time.copyStringToClipboard(getApplication(), args0);
    }

    public static void showToast(Activity activity, String arg0) {
        Util_Time.showToast(activity, arg0);
    }

    public static int copyFile(String args0, String args1) {
        return Util_File.copyFile(getApplication(), args0, args1);
    }

    public static void setDistinctId(String args0) {
        //存储distinctId
        Util_CommPrefers.setDistinctId(args0);
    }

    public static void vibrator(long arg) {
        Util_DeviceInfo.vibrator(getApplication(), arg);
    }

    /**
     * Maps a numeric network id to a label. Ids 13 and 22 both give "pangle", and any unlisted id
     * gives "other:" plus the number, for example 5 gives "other:5".
     */
    public static String getNetworkNameFromId(int networkId) {
        switch (networkId) {
            case 1:
                return "mintegral";

            case 9:
                return "sigmob";

            case 13:
            case 22:
                return "pangle";

            case 16:
                return "gdt";

            case 19:
                return "ks";

            case 20:
                return "klevin";

            case 21:
                return "baidu";

            case 25:
                return "huawei";

            case 27:
                return "Adscope";

            case 28:
                return "qumeng";

            case 29:
                return "taptap";

            case 34:
                return "oppo";

            default:
                return "other:" + networkId;
        }
    }

    /**
     * Expects a JSON object string and returns its adnNetworkRitId field, so
     * {"adnNetworkRitId":"123"} gives "123". Null or empty input, invalid JSON, or a missing key
     * all give an empty string.
     */
    public static String getCsjAdUnitId(String adnNetworkRitId) {
        if (TextUtils.isEmpty(adnNetworkRitId)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(adnNetworkRitId);
            return jsonObject.getString("adnNetworkRitId");
        } catch (Exception e) {
            return "";
        }
    }

    public static void shareNative(String type, String title, String message, String imageBase62) {
        ShareToBaseAction.shareNative(type, title, message, imageBase62);
    }

    public static void shareInstagram(String type, String title, String imageBase62) {
        ShareToBaseAction.shareInstagram(type, title, imageBase62);
    }
}
