/*
 * Describes one ad network entry from the ads list: its type, channel, app key, placement ids for
 * banner, splash, interstitial, reward and native slots, and a region string.
 * ConfigurationList.checkAds reads an entry to match its type to the build's market and to persist
 * its ids. checkDatas copies the non-empty values of one entry onto the first entry of the list.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class AdsList {
    /**
     * Every string field starts as an empty string, which Gson leaves in place when the key is
     * absent. An explicit JSON null still replaces it, so checkAds tests each id for null before
     * trimming it.
     */
    @SerializedName("type")
    private String type = "";

    @SerializedName("channel")
    private String channel = "";

    @SerializedName("appKey")
    private String appKey = "";

    @SerializedName("bannerId")
    private String bannerId = "";

    @SerializedName("splashId")
    private String splashId = "";

    @SerializedName("interId")
    private String interId = "";

    @SerializedName("interId1")
    private String interId1 = "";
    @SerializedName("rewardId")
    private String rewardId = "";
    @SerializedName("rewardId1")
    private String rewardId1 = "";
    @SerializedName("rewardId2")
    private String rewardId2 = "";
    @SerializedName("rewardId3")
    private String rewardId3 = "";
    @SerializedName("nativeId")
    private String nativeId = "";
    /**
     * Read as country codes joined by commas, e.g. "zh,tw,cn,us,jp". getOnLineConfig tests it with
     * a substring contains, so a system country of "us" matches this value.
     */
    @SerializedName("region")
    private String region = "";

    @Override
    public String toString() {
        return "AdsList{" +
                "type='" + type + '\'' +
                ", channel='" + channel + '\'' +
                ", appKey='" + appKey + '\'' +
                ", bannerId='" + bannerId + '\'' +
                ", splashId='" + splashId + '\'' +
                ", interId='" + interId + '\'' +
                ", interId1='" + interId1 + '\'' +
                ", rewardId='" + rewardId + '\'' +
                ", rewardId1='" + rewardId1 + '\'' +
                ", rewardId2='" + rewardId2 + '\'' +
                ", rewardId3='" + rewardId3 + '\'' +
                ", nativeId='" + nativeId + '\'' +
                ", region='" + region + '\'' +
                '}';
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getChannel() {
        return channel;
    }

    public String getInterId() {
        return interId;
    }

    public String getInterId1() {
        return interId1;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getRegion() {
        return region;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardId1() {
        return rewardId1;
    }

    public String getRewardId2() {
        return rewardId2;
    }

    public String getRewardId3() {
        return rewardId3;
    }

    public String getSplashId() {
        return splashId;
    }

    /**
     * Lowercased with the root locale so the contains tests in ConfigurationList ignore case: a
     * stored "Topon" comes back as "topon" and passes the "topon" check. setType stores the raw
     * value, so the field itself keeps its original case.
     */
    public String getType() {
        return type.toLowerCase(Locale.ROOT);
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setInterId(String interId) {
        this.interId = interId;
    }

    public void setInterId1(String interId1) {
        this.interId1 = interId1;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardId1(String rewardId1) {
        this.rewardId1 = rewardId1;
    }

    public void setRewardId2(String rewardId2) {
        this.rewardId2 = rewardId2;
    }

    public void setRewardId3(String rewardId3) {
        this.rewardId3 = rewardId3;
    }

    public void setSplashId(String splashId) {
        this.splashId = splashId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
