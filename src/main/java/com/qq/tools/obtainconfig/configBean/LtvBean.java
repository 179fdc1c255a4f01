/*
 * Carries one ad revenue record: the mediation and ad type it came from, the network and
 * placement, eCPM figures, revenue, currency and extra key-value data. The constructor fixes
 * mediation type, ad type and currency. The remaining fields keep their defaults until setters
 * fill them. The @SerializedName keys give the JSON names used when Gson writes or reads the
 * record.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class LtvBean {

    @SerializedName("mediationType")
    private String mediationType = "";
    @SerializedName("adType")
    private String adType = "";
    @SerializedName("adUnitId")
    private String adUnitId = "";
    @SerializedName("networkName")
    private String networkName = "";
    @SerializedName("placementId")
    private String placementId = "";
    @SerializedName("ecpm")
    private double ecpm = 0.0;
    @SerializedName("dkECpm")
    private double dkECpm = 0;
    @SerializedName("revenue")
    private double revenue = 0;
    @SerializedName("scene")
    private String scene = "";
    @SerializedName("currency")
    private String currency = "";
    @SerializedName("isBid")
    private String isBid = "";
    /**
     * Defaults to "-99" rather than an empty string, so a record whose tech was never set shows
     * that value.
     */
    @SerializedName("tech")
    private String tech = "-99";
    @SerializedName("adDuration")
    private long adDuration = 0;
    @SerializedName("token")
    private String token = "";
    @SerializedName("loadId")
    private String loadId = "";
    /**
     * Created as a raw HashMap, so any value type can be stored. getOtherArgs returns this same
     * map, and changes callers make to it show in the bean.
     */
    @SerializedName("otherArgs")
    private Map<String,Object> otherArgs = new HashMap();



    /**
     * Sets only these three fields, and no argument is checked, so a null passed here stays null.
     * Every other field keeps the default from its initializer, for example tech "-99", ecpm 0.0
     * and otherArgs an empty map.
     */
    public LtvBean(String mediationType, String adType,String currency) {
        this.mediationType = mediationType;
        this.adType = adType;
        this.currency = currency;
    }

    public long getAdDuration() {
        return adDuration;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDkECpm() {
        return dkECpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getIsBid() {
        return isBid;
    }

    public String getLoadId() {
        return loadId;
    }

    public String getMediationType() {
        return mediationType;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * Returns the live map, so callers can add entries without calling setOtherArgs.
     */
    public Map<String, Object> getOtherArgs() {
        return otherArgs;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getScene() {
        return scene;
    }

    public String getTech() {
        return tech;
    }

    public String getToken() {
        return token;
    }

    public void setAdDuration(long adDuration) {
        this.adDuration = adDuration;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setDkECpm(double dkECpm) {
        this.dkECpm = dkECpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setIsBid(String isBid) {
        this.isBid = isBid;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    /**
     * Replaces the map reference. Passing null leaves otherArgs null, and toString then prints
     * "otherArgs=null".
     */
    public void setOtherArgs(Map<String, Object> otherArgs) {
        this.otherArgs = otherArgs;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTech(String tech) {
        this.tech = tech;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Builds a one-line text of every field in declaration order, except that loadId is printed
     * before token.
     */
    @Override
    public String toString() {
        return "LtvBean{" +
                "mediationType='" + mediationType + '\'' +
                ", adType='" + adType + '\'' +
                ", adUnitId='" + adUnitId + '\'' +
                ", networkName='" + networkName + '\'' +
                ", placementId='" + placementId + '\'' +
                ", ecpm=" + ecpm +
                ", dkECpm=" + dkECpm +
                ", revenue=" + revenue +
                ", scene='" + scene + '\'' +
                ", currency='" + currency + '\'' +
                ", isBid='" + isBid + '\'' +
                ", tech='" + tech + '\'' +
                ", adDuration=" + adDuration +
                ", loadId = " + loadId + '\'' +
                ", token='" + token + '\'' +
                ", otherArgs=" + otherArgs +
                '}';
    }
}
