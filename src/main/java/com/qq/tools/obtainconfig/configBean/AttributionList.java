/*
 * Holds one attribution provider entry with its type, app key, channel id and domain, as Gson
 * binds it from the attribution list.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

public class AttributionList {

    /**
     * Unlike AdsList, these fields have no initializers, so a key missing from the JSON leaves its
     * field null. getType also returns the type exactly as stored, without lowercasing.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("appKey")
    private String appKey;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("dkDomain")
    private String dkDomain;

    @Override
    public String toString() {
        return "AttributionList{" +
                "type='" + type + '\'' +
                ", appKey='" + appKey + '\'' +
                ", channelId='" + channelId + '\'' +
                ", dkDomain='" + dkDomain + '\'' +
                '}';
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDkDomain() {
        return dkDomain;
    }

    public String getType() {
        return this.type;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDkDomain(String dkDomain) {
        this.dkDomain = dkDomain;
    }

    public void setType(String type) {
        this.type = type;
    }
}
