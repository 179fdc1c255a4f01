/*
 * Loads the SDK configuration JSON from a raw resource into static state and checks the ads,
 * attribution and event-tracking sections before each SDK is set up. readConfigJsonAssets must run
 * first: it parses the file into jsonRootBean and sets readResult, and each check method returns
 * false while readResult is false. checkAds also persists the chosen network's app key, type and
 * placement ids through Util_CommPrefers. getOnLineConfig parses inline ads JSON into the ads
 * field and merges its entries into jsonRootBean's ads list.
 */
package com.qq.tools.obtainconfig.configBean;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.savedata.Util_CommPrefers;
import com.tapque.tools.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class ConfigurationList {
    /**
     * Replaced as a whole by readConfigJsonAssets through setJsonRootBean. Before a read,
     * getJsonRootBean returns this empty instance.
     */
    public static JsonRootBean jsonRootBean = new JsonRootBean();

    public static Ads ads = new Ads();
    private static final String TAG = "ConfigurationList";


    /**
     * Returns true only after a successful read, for a non-null entry whose lowercased type suits
     * the market and whose app key is non-empty. CN builds accept types containing sigmob, topon
     * or gromore, and GP builds accept types containing max. When neither flag holds, the type is
     * not checked. Example: in a CN build, type "Topon" with appKey " 312312 " stores "312312" and
     * "topon".
     */
    public static boolean checkAds(AdsList adsList) {

        if (!readResult) {
            Util_Loggers.LogE(TAG, "读取配置异常，请检查重新配置再初始化。");
            return false;
        }
        if (adsList == null) {
            Util_Loggers.LogE(TAG, "sigmob配置为空，不进行初始化。");
            return false;
        } else if (getJsonRootBean().isCn()) {
            if (adsList.getType().contains("sigmob") || adsList.getType().contains("topon") || adsList.getType().contains("gromore")) {
                Util_Loggers.LogE(TAG, "广告配置正常，为国内广告。");
            } else {
                Util_Loggers.LogE(TAG, "广告配置异常，国内广告对应异常,请重新配置再初始化。");
                return false;
            }
        } else if (getJsonRootBean().isGp()) {
            if (adsList.getType().contains("max") || adsList.getType().contains("max")) {
                Util_Loggers.LogE(TAG, "广告配置正常，为国外广告。");
            } else {
                Util_Loggers.LogE(TAG, "广告配置异常，国外广告对应异常,请重新配置再初始化。");
                return false;
            }
        }

        if (!TextUtils.isEmpty(adsList.getAppKey())) {
            Util_CommPrefers.setStringByKey("ADS_APP_KEY", adsList.getAppKey().trim());
            Util_CommPrefers.setStringByKey("adType", adsList.getType());

            // The ids default to empty strings, so these null checks skip only ids set to an
            // explicit JSON null. Empty ids are still written and replace earlier stored values.
            if (adsList.getBannerId() != null) {
                Util_CommPrefers.setAdBannerId(adsList.getBannerId().trim());
            }
            if (adsList.getInterId() != null) {
                Util_CommPrefers.setAdInterstitialId(adsList.getInterId().trim());
            }
            if (adsList.getInterId1() != null) {
                Util_CommPrefers.setAdInterstitialId1(adsList.getInterId1().trim());
            }
            if (adsList.getRewardId() != null) {
                Util_CommPrefers.setAdRewardId(adsList.getRewardId().trim());
            }
            if (adsList.getRewardId1() != null) {
                Util_CommPrefers.setAdRewardId1(adsList.getRewardId1().trim());
            }
            if (adsList.getRewardId2() != null) {
                Util_CommPrefers.setAdRewardId2(adsList.getRewardId2().trim());
            }
            if (adsList.getRewardId3() != null) {
                Util_CommPrefers.setAdRewardId3(adsList.getRewardId3().trim());
            }
            if (adsList.getSplashId() != null) {
                Util_CommPrefers.setAdSplashId(adsList.getSplashId().trim());
            }
            if (adsList.getNativeId() != null) {
                Util_CommPrefers.setAdNativeId(adsList.getNativeId().trim());
            }
            return true;
        } else {
            Util_Loggers.LogE(TAG, "sigmob配置参数不正确，请检查重新配置再初始化。");
            return false;
        }
    }


    /**
     * Returns true only after a successful read and when the section exists with isEnable true.
     * The list entries are not inspected.
     */
    public static boolean checkAttribution(Attribution attribution) {
        if (!readResult) {
            Util_Loggers.LogE(TAG, "读取配置异常，请检查重新配置再初始化。");
            return false;
        }
        if (attribution == null || !attribution.getIsEnable()) {
            Util_Loggers.LogE(TAG, "归因配置不接入，不进行初始化。");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Besides the enable flag, the check needs a non-empty app id, app name and url. If any one of
     * them is empty, the check fails.
     */
    public static boolean checkEventTracking(Thinking thinking) {
        if (!readResult) {
            Util_Loggers.LogE(TAG, "读取配置异常，请检查重新配置再初始化。");
            return false;
        }
        if (thinking == null || !thinking.getIsEnable()) {
            Util_Loggers.LogE(TAG, "数仓配置不接入，不进行初始化。");
            return false;
        } else if (!TextUtils.isEmpty(thinking.getAppId())
                && !TextUtils.isEmpty(thinking.getAppName())
                && !TextUtils.isEmpty(thinking.getUrl())) {
            return true;
        } else {
            Util_Loggers.LogE(TAG, "数仓配置参数不正确，请检查重新配置再初始化。");
            return false;
        }
    }

    /**
     * Copies the inline ads enable flag onto jsonRootBean's ads section, then walks the parsed
     * list by index. An entry whose region contains the system country goes to the head of
     * jsonRootBean's list: remove(0) shifts the list left and set(0) overwrites the new head, so
     * the list shrinks by one. Other indexes pass jsonRootBean's own entry i to checkDatas, so
     * that list needs at least as many elements as the parsed one.
     */
    private static void getOnLineConfig() {
        String adsTest = "{\"ads\":{\"isEnable\":true,\"list\":[{\"type\":\"Sigmob\",\"region\":\"\"},{\"type\":\"Topon\",\"appKey\":\"312312\",\"bannerId\":\"3\",\"splashId\":\"5\",\"interId\":\"2\",\"rewardId\":\"1\",\"nativeId\":\"4\",\"region\":\"zh,tw,cn,us,jp\"}]}}";
        setAds(new Gson().fromJson(adsTest, Ads.class));
        Util_Loggers.LogE(TAG, ads.toString());
        String country = ToolsUtil.getSystemCountry();
        getJsonRootBean().getAds().setIsEnable(getAds().getIsEnable());
        for (int i = 0; i < getAds().getList().size(); i++) {
            if (!TextUtils.isEmpty(getAds().getList().get(i).getRegion()) &&
                    (getAds().getList().get(i).getRegion().contains(country))) {
                getJsonRootBean().getAds().getList().remove(0);
                getJsonRootBean().getAds().getList().set(0, getAds().getList().get(i));
            } else {
                checkDatas(getJsonRootBean().getAds().getList().get(i));
            }
        }
    }

    /**
     * Copies type, app key, banner, splash, interstitial, reward, native and region from adList
     * onto jsonRootBean's first ads entry. Empty or null values are skipped so that earlier values
     * survive. interId1 and rewardId1 to rewardId3 are not copied.
     */
    private static void checkDatas(AdsList adList) {
        if (!TextUtils.isEmpty(adList.getType())) {
            getJsonRootBean().getAds().getList().get(0).setType(adList.getType());
        }

        if (!TextUtils.isEmpty(adList.getAppKey())) {
            getJsonRootBean().getAds().getList().get(0).setAppKey(adList.getAppKey());
        }
        if (!TextUtils.isEmpty(adList.getBannerId())) {
            getJsonRootBean().getAds().getList().get(0).setBannerId(adList.getBannerId());
        }
        if (!TextUtils.isEmpty(adList.getSplashId())) {
            getJsonRootBean().getAds().getList().get(0).setSplashId(adList.getSplashId());
        }
        if (!TextUtils.isEmpty(adList.getInterId())) {
            getJsonRootBean().getAds().getList().get(0).setInterId(adList.getInterId());
        }
        if (!TextUtils.isEmpty(adList.getRewardId())) {
            getJsonRootBean().getAds().getList().get(0).setRewardId(adList.getRewardId());
        }
        if (!TextUtils.isEmpty(adList.getNativeId())) {
            getJsonRootBean().getAds().getList().get(0).setNativeId(adList.getNativeId());
        }
        if (!TextUtils.isEmpty(adList.getRegion())) {
            getJsonRootBean().getAds().getList().get(0).setRegion(adList.getRegion());
        }
    }
    /**
     * Set to true only at the end of a successful readConfigJsonAssets. A failed read returns
     * without changing it.
     */
    private static boolean readResult;

    /**
     * Joins the lines of R.raw.sdk_config without separators, which suits JSON because there a
     * line break is only whitespace. Returns false if reading throws or the result is empty.
     * Otherwise it parses the text into jsonRootBean and turns on Unity mode when
     * accessPlatFormType equals "unity" in any case.
     */
    public static boolean readConfigJsonAssets() {
        String result = "";
        InputStream in = ToolsUtil.getApplication().getResources().openRawResource(R.raw.sdk_config);
        BufferedReader resultBuffer = new BufferedReader(new InputStreamReader(in));
        try {
            String str;
            while ((str = resultBuffer.readLine()) != null) {
                result += str;
            }
        } catch (Exception e) {
            return false;
        } finally {
            // Closing in finally also releases the resource stream on the early return from the
            // catch.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ads", "config流关闭异常");
            }
        }
        if (TextUtils.isEmpty(result)) {
            return false;
        }

        setJsonRootBean(new Gson().fromJson(result, JsonRootBean.class));
        if (getJsonRootBean().getAccessPlatFormType().toLowerCase(Locale.ROOT).equals("unity")) {
            AdsCallbackCenter.setUnity(true);
        }
        Util_Loggers.LogE(TAG, jsonRootBean.toString());
        readResult = true;
        return true;
    }

    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "MD5withRSA";

    private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    private static final String  PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCCPUuxLeKw7I6W87+2/nhEflIai6k/G58e/TObB+txNIyUaNMTRpGmcp2PkLOA4b3ytRc6lVv5V+hDsVOPmxnSaUMPoYbhb+91ROSfWXOpT/mr/YgX587yg914CNDhWtj2b/0YxOq3Y7H5Q34m3xWSzgnS5nze8eYAKWNkpo2UdwIDAQAB";
    public static Ads getAds() {
        return ads;
    }

    public static JsonRootBean getJsonRootBean() {
        return jsonRootBean;
    }

    public static boolean isReadResult() {
        return readResult;
    }

    public static void setAds(Ads ads) {
        ConfigurationList.ads = ads;
    }

    public static void setJsonRootBean(JsonRootBean jsonRootBean) {
        ConfigurationList.jsonRootBean = jsonRootBean;
    }
}
