/*
 * Holds the root of a JSON configuration as Gson maps it. Each field is bound to the JSON key
 * named in its @SerializedName annotation, and nested objects become Thinking, Attribution, Ads,
 * Tools and SelectModule instances. Callers read the parsed values through getters, and the
 * setters let the same object be filled or changed in code. The country value drives the isCn and
 * isGp checks, which compare it in lower case.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class JsonRootBean {

    @SerializedName("enableConfig")
    private boolean enableConfig;
    @SerializedName("productName")
    private String productName = "";
    @SerializedName("packageName")
    private String packageName = "";
    @SerializedName("uri")
    private String uri = "";
    @SerializedName("domain")
    private String domain = "";
    @SerializedName("country")
    private String country;
    @SerializedName("realnamekey")
    private String realnamekey;
    @SerializedName("accessPlatFormType")
    private String accessPlatFormType;
    @SerializedName("platform")
    private String platform;
    @SerializedName("sdkVersion")
    private String sdkVersion;
    @SerializedName("thinking")
    private Thinking thinking;
    @SerializedName("attribution")
    private Attribution attribution;
    @SerializedName("ads")
    private Ads ads;
    @SerializedName("tools")
    private Tools tools;
    @SerializedName("selectModule")
    private SelectModule selectModule;

    /**
     * Can be set directly by an isCn key in the JSON. isCn() may also turn it to true, but nothing
     * here turns it back to false.
     */
    @SerializedName("isCn")
    private boolean isCn = false;

    @SerializedName("isGp")
    private boolean isGp = false;
    
    /**
     * Returns true when the lower-cased country is "cn", and writes that into the field, so the
     * answer stays true even if setCountry later gives another country. Example: country "CN"
     * makes getCountry() return "cn", the field becomes true and true is returned. The country
     * must be set first, because getCountry calls toLowerCase on it.
     */
    public boolean isCn() {
        if (getCountry().equals("cn")) {
            isCn = true;
        }

        return isCn;
    }
    
    /**
     * Works like isCn for the country "gp". A match sets the field to true, and any other country
     * returns whatever the field already held, which is the JSON isGp value or false.
     */
    public boolean isGp() {


        if (getCountry().equals("gp")) {
            isGp = true;
        }

        return isGp;
    }

    public String getAccessPlatFormType() {
        return accessPlatFormType;
    }

    public Ads getAds() {
        return ads;
    }

    public Attribution getAttribution() {
        return attribution;
    }

    /**
     * Lower-cases with Locale.ROOT so the result does not depend on the device locale. A null
     * country makes this throw NullPointerException.
     */
    public String getCountry() {
        return country.toLowerCase(Locale.ROOT);
    }

    public String getDomain() {
        return domain;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductName() {
        return productName;
    }

    public String getRealnamekey() {
        return realnamekey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public SelectModule getSelectModule() {
        return selectModule;
    }

    public Thinking getThinking() {
        return thinking;
    }

    public Tools getTools() {
        return tools;
    }

    public String getUri() {
        return uri;
    }

    public boolean isEnableConfig() {
        return enableConfig;
    }

    public void setAccessPlatFormType(String accessPlatFormType) {
        this.accessPlatFormType = accessPlatFormType;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public void setAttribution(Attribution attribution) {
        this.attribution = attribution;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setEnableConfig(boolean enableConfig) {
        this.enableConfig = enableConfig;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRealnamekey(String realnamekey) {
        this.realnamekey = realnamekey;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSelectModule(SelectModule selectModule) {
        this.selectModule = selectModule;
    }

    public void setThinking(Thinking thinking) {
        this.thinking = thinking;
    }

    public void setTools(Tools tools) {
        this.tools = tools;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Prints the raw country as stored, not lower-cased, and leaves out isCn and isGp.
     */
    @Override
    public String toString() {
        return "JsonRootBean{" +
                "enableConfig=" + enableConfig +
                ", productName='" + productName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", uri='" + uri + '\'' +
                ", domain='" + domain + '\'' +
                ", country='" + country + '\'' +
                ", realnamekey='" + realnamekey + '\'' +
                ", accessPlatFormType='" + accessPlatFormType + '\'' +
                ", platform='" + platform + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", thinking=" + thinking +
                ", attribution=" + attribution +
                ", ads=" + ads +
                ", tools=" + tools +
                ", selectModule=" + selectModule +
                '}';
    }
}
