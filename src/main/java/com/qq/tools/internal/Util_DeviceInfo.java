/*
 * Reads device, network, storage, memory, locale and app-package facts from Android system
 * services and returns most of them as display strings. Nearly every method reaches the platform
 * through the shared application object from ToolsUtil.getApplication(), so that object must be
 * set before any call. Most lookups are wrapped in try/catch and fall back to a fixed value such
 * as "", "0", "unknown" or false instead of throwing. Size results are formatted through
 * forMateFileSize, and getNetworkOperatorName relies on hasSim first. getPhoneDetail joins several
 * single-field Build getters into one line.
 */
package com.qq.tools.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

public class Util_DeviceInfo {
    /**
     * 网络类型
     *
     * @return
     */
    public static String getAPNType() {
        // Stays "未知" when there is no active network, when the active type is neither WIFI nor
        // MOBILE, or when any lookup throws.
        String netType = "未知";
        try {
            ConnectivityManager connMgr = (ConnectivityManager) (ToolsUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                TelephonyManager mTelephony = (TelephonyManager) (ToolsUtil.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
                // LTE only counts as "4G" while not roaming; roaming LTE falls through the later
                // checks and ends as "2G".
                if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
                        && !mTelephony.isNetworkRoaming()) {
                    netType = "4G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        && !mTelephony.isNetworkRoaming()) {
                    netType = "3G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    netType = "2G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        && !mTelephony.isNetworkRoaming()) {
                    netType = "2G";
                }else {
                    netType = "2G";
                }
            }
        } catch (Exception e) {
        }
        return netType;
    }

    public static String getAppName() {
        if (ToolsUtil.getApplication().getApplicationContext() == null) {
            return null;
        }
        // The label is resolved from the app's own ApplicationInfo; any Throwable is logged and
        // turned into null, matching the early null return.
        try {
            PackageManager packageManager = ToolsUtil.getApplication().getApplicationContext()
                    .getPackageManager();
            ApplicationInfo applicationInfo = ToolsUtil.getApplication().getApplicationContext().getApplicationInfo();
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable e) {
            Util_Loggers.LogE("getAppName >> e:" + e.toString());
            return null;
        }
    }

    /**
     * 获取设备可用内存大小
     *
     * @return
     */
    public static String getAvailMemory() {
        try {

            ActivityManager am = (ActivityManager) ToolsUtil.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the caller-supplied MemoryInfo in place; availMem is in bytes
            // and is passed to forMateFileSize for display.
            am.getMemoryInfo(mi);

            return forMateFileSize(ToolsUtil.getApplication(), mi.availMem);// 将获取的内存大小规格化
        } catch (Exception e) {
            return "0";
        }

    }


    /**
     * 获取设备可用存储空间大小
     *
     * @return
     */
    public static String getAvailSpace() {
        try {
            // Measures the internal data partition. Free bytes are block size times available
            // blocks, for example 4096 × 1,000,000 = 4,096,000,000 bytes before formatting.
            String path = Environment.getDataDirectory().getPath();
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return forMateFileSize(ToolsUtil.getApplication(), blockSize * availableBlocks);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 获取设备存储总空间大小
     *
     * @return
     */
    public static String getAvailTotalSpace() {
        try {
            // Same partition as getAvailSpace, but multiplies by the total block count, so the
            // result is the whole partition size even though the local is named availableBlocks.
            String path = Environment.getDataDirectory().getPath();
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getBlockCountLong();
            return forMateFileSize(ToolsUtil.getApplication(), blockSize * availableBlocks);
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * 获取电池电量
     *
     * @return
     */
    public static String getBatteryLevel() {
        String battery = "";
        try {
            BatteryManager batteryManager = (BatteryManager) ToolsUtil.getApplication().getSystemService(Context.BATTERY_SERVICE);
            // The percentage int is appended to an empty string; if the service or property read
            // throws, the empty string is returned.
            int percentage = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            battery += percentage;
        } catch (Exception e) {
        }
        return battery;
    }


    public static String getChannelName(String key) {
        PackageManager packageManager = ToolsUtil.getApplication().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is needed for metaData to be filled. If the app has no meta-data
            // block, metaData is null and the resulting exception returns "". A key that is
            // missing or not a string also gives "".
            applicationInfo = packageManager.getApplicationInfo(ToolsUtil.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            return metaData.getString(key) != null ? metaData.getString(key) : "";
        } catch (Exception e) {
            Log.e("===", "getChannelName: " + e);
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取 CPU 指令集
     *
     * @return
     */
    public static String getCpuType() {
        String abi = "armeabi";
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            // Runs getprop as a child process and reads only its first output line. A null line
            // throws inside the try, so the default "armeabi" is kept.
            process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = bufferedReader.readLine();
            if (line.contains("x86")) {
                abi = "x86";
            } else if (line.contains("armeabi-v7a")
                    || line.contains("arm64-v8a")) {
                abi = "armeabi-v7a";
            } else {
                abi = "armeabi";
            }
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return abi;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceIMEI(Context context) {
        String deviceId = "";
        try {
            TelephonyManager TelephonyMgr =
                    (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
            // From Q onward the whole lookup is skipped and "" is returned. On M through P, a
            // missing READ_PHONE_STATE permission also returns "" before any identifier call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return deviceId;
                    }
                }
                // getDeviceId is called first as a presence check; only when it is non-null is the
                // value read, via getImei on O and later, or getDeviceId on earlier releases.
                if (null != TelephonyMgr.getDeviceId()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        deviceId = TelephonyMgr.getImei();
                    } else {
                        deviceId = TelephonyMgr.getDeviceId();
                    }
                }
            }
        } catch (Exception e) {

        }

        return deviceId;
    }

    /**
     * 查询 Google Play 商店的安装信息，始终返回空字符串
     *
     * @return
     */
    public static String getGpsAdId() {

        try {
            // Looks up the package com.android.vending; whether it is found or throws, the method
            // returns "".
            ToolsUtil.getApplication().getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 获取IMEI
     * 需要权限：READ_PHONE_STATE
     *
     * @return IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) ToolsUtil.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Below M neither branch runs, so "" is returned; any exception, such as a missing
                // permission, also leaves "".
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imei = tm.getDeviceId();
                }
            }
        } catch (Exception e) {
        }
        return imei;
    }


    public static String getNetworkOperatorName() {
        String netWorkOperatorStr = "unknown";
        try {
            // Without a SIM operator code the method returns "unknown" without reading the
            // telephony service again.
            if (!hasSim(ToolsUtil.getApplication())) {
                netWorkOperatorStr = "unknown";
                return netWorkOperatorStr;
            }
            TelephonyManager tm =
                    (TelephonyManager) ToolsUtil.getApplication().getSystemService(Context.TELEPHONY_SERVICE);

            String operator = tm.getSimOperator();
            // Only the listed operator codes map to one of three carrier labels; any other
            // non-empty code keeps "unknown".
            if ("46001".equals(operator) || "46006".equals(operator)
                    || "46009".equals(operator)) {
                // 联通
                netWorkOperatorStr = "中国联通";
            } else if ("46000".equals(operator) || "46002".equals(operator)
                    || "46004".equals(operator) || "46007".equals(operator)) {
                // 移动
                netWorkOperatorStr = "中国移动";
            } else if ("46003".equals(operator) || "46005".equals(operator)
                    || "46011".equals(operator)) {
                // 电信
                netWorkOperatorStr = "中国电信";
            }
        } catch (Exception e) {
        }
        return netWorkOperatorStr;
    }

    public static String getPackageName() {
        String packageName = "";
        try {
            // Reads the name back through PackageInfo for this app's own package and returns "" if
            // the lookup fails.
            PackageInfo packInfo = ToolsUtil.getApplication().getPackageManager()
                    .getPackageInfo(ToolsUtil.getApplication().getPackageName(), 0);
            packageName = packInfo.packageName;
        } catch (Exception e) {

        }
        return packageName;
    }


    /**
     * 获取设备总内存大小
     *
     * @return
     */
    public static String getTotalMemory() {
        try {

            // Same flow as getAvailMemory, but formats totalMem, the total RAM in bytes.
            ActivityManager am = (ActivityManager) ToolsUtil.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);

            return forMateFileSize(ToolsUtil.getApplication(), mi.totalMem);// 将获取的内存大小规格化
        } catch (Exception e) {
            return "0";
        }

    }


    /**
     * 获取当前app的VersionCode
     *
     * @return
     */
    public static int getVersionCode() {
        int mVerCode = 0;
        try {
            // Only NameNotFoundException is caught, in which case 0 is returned; other exceptions
            // propagate to the caller.
            PackageInfo packInfo = ToolsUtil.getApplication().getPackageManager()
                    .getPackageInfo(ToolsUtil.getApplication().getPackageName(), 0);
            mVerCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVerCode;
    }

    /**
     * 获取当前版本名字
     *
     * @return
     */
    public static String getVersionName() {
        // Returns "" when the application is not yet available. If the package declares no
        // versionName, the returned value can be null.
        if (ToolsUtil.getApplication() == null) {
            return "";
        }
        String mVerName = "";
        try {
            PackageInfo packInfo = ToolsUtil.getApplication().getPackageManager()
                    .getPackageInfo(ToolsUtil.getApplication().getPackageName(), 0);
            mVerName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Util_Loggers.LogE("getVersionName", e);
        }
        return mVerName;
    }

    public static boolean hasSim(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A SIM is treated as present only when the operator code is non-empty; a null service
            // or any exception gives false.
            String operator = telephonyManager.getSimOperator();
            return !TextUtils.isEmpty(operator);
        } catch (Exception e) {
        }
        return false;
    }

    public static int ifGp(Context context) {
        if (context == null) {
            return 0;
        }
        String installerName = "";

        try {
            // Returns an int flag rather than a boolean: 1 only when the installer is
            // com.android.vending, 0 for a null context, a null installer, another installer or a
            // failure.
            installerName = context.getPackageManager().
                    getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
        }
        return "com.android.vending".equals(installerName) ? 1 : 0;
    }

    /**
     * 判断app是否已经安装
     *
     * @param packageName
     * @return
     */
    public static boolean isAppInstall(String packageName) {
        String temp;
        PackageManager mPackageManager
                = ToolsUtil.getApplication().getPackageManager();
        // Scans every installed package linearly and compares names case-insensitively. A null
        // packageName never matches, so the result is false.
        final List<PackageInfo> packageInfos =
                mPackageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            temp = packageInfos.get(i).packageName;
            if (temp.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    static public boolean isHarmonyOs() {
        boolean ret = false;
        try {
            // Calls the static getOsBrand through reflection, passing the class as a receiver that
            // a static call ignores. A missing class or method, or a null brand, is caught and
            // gives false.
            Class clsBuildEx = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = clsBuildEx.getMethod("getOsBrand").invoke(clsBuildEx);
            ret = "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable ignored) {
        }
        return ret;
    }

    /**
     * 以 GPS 是否关闭判断当前设备是否处于省电模式状态
     *
     * @return
     */
    public static boolean isPowerSave() {
        try {
            LocationManager locationManager
                    = (LocationManager) ToolsUtil.getApplication().getSystemService(Context.LOCATION_SERVICE);

            // Power-save is inferred purely from the GPS provider: disabled GPS gives true. A
            // missing service or any exception gives false.
            boolean isOpenGps = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            return !isOpenGps;
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 震动
     *
     * @param context
     * @param milliseconds
     */
    public static void vibrator(Context context, long milliseconds) {
        // Uses the application context so the Vibrator is not tied to the caller's lifetime.
        // Devices without vibration hardware only log an error and return.
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(
                Context.VIBRATOR_SERVICE);
        if ((vibrator == null) || !vibrator.hasVibrator()) {
            Util_Loggers.LogE("当前设备不支持震动功能");
            return;
        }
        vibrator.vibrate(milliseconds);
    }

    /**
     * 转换文件大小为 KB,MB,GB,TB,EB的形式
     *
     * @param fileSize
     * @return
     */
    public static String forMateFileSize(Context context, long fileSize) {
        //调用系统的方法
        return android.text.format.Formatter.formatFileSize(context, fileSize);
    }

    /**
     * 获取Android ID
     *
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        try {
            // Settings.Secure.getString may return null when the value is absent; only an
            // exception leads to "".
            return Settings.Secure.getString(ToolsUtil.getApplication()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * 获取主板型号
     *
     * @return
     */
    public static String getDeviceBoard() {
        return Build.BOARD;
    }

    /**
     * 获取Android 平台 ID
     *
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String android_Id = "";
        try {
            // Reads the same ANDROID_ID setting as getAndroidId, with the same null and ""
            // outcomes.
            android_Id = Settings.Secure.getString(
                    ToolsUtil.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return android_Id;
    }

    /**
     * 获取设备厂商
     *
     * @return
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备名称
     *
     * @return
     */
    public static String getDeviceName() {
        return Build.DEVICE;
    }


    /**
     * 获取CPU的核心数
     *
     * @return
     */
    public static int getNumberOfCPUCores() {
        try {
            // The JVM reports at least one processor, so 0 can only come from the catch branch.
            return Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 获取品牌
     *
     * @return
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }


    /**
     * 获取设备详细信息（品牌、名称、型号、系统版本）
     *
     * @return
     */
    public static String getPhoneDetail() {
        // Fields are joined with single spaces in brand, device, model, release order, for example
        // "BrandA devA ModelA 13".
        return getPhoneBrand() + " " + getDeviceName() + " " + getPhoneModel() + " " + getVersionRelease();
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统国家地区
     *
     * @return 系统国家地区
     */
    public static String getSystemCountry() {
        try {
            // A locale without a region gives ""; "CN" is returned only if the call throws.
            return Locale.getDefault().getCountry();
        } catch (Exception e) {
            return "CN";
        }
    }

    /**
     * 获取系统语言
     *
     * @return 系统语言
     */
    public static String getSystemLanguage() {
        try {
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            return "zh";
        }
    }

    /**
     * 获取系统语言和国家
     *
     * @return 系统语言
     */
    public static String getSystemLanguageCode() {
        try {
            // Returns a BCP 47 tag such as "zh-CN" built from the default locale; "zh" is only the
            // exception fallback.
            return Locale.getDefault().toLanguageTag();
        } catch (Exception e) {
            return "zh";
        }
    }

    /**
     * 获取设备支持的语言
     *
     * @return
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /**
     * 获取Android 系统版本
     *
     * @return
     */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断设备是否是64位
     *
     * @return 是否是64位
     */
    public static boolean is64bit() {
        // True when the device lists any 64-bit ABI, regardless of which ABI this process is
        // running under.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /**
     * 判断是否是平板
     *
     * @return
     */
    public static String isTablet() {
        // Masks screenLayout down to its size bits; a large or xlarge size bucket gives "pad",
        // while small, normal and undefined give "phone".
        return (ToolsUtil.getApplication().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }
}
