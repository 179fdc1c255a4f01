/*
 * Receives the attribution result parsed by Gson from a server reply. It reads media source, touch
 * time and type, install time, match type, tracker, campaign, ad group and creative, all as
 * strings, from the @SerializedName keys.
 */
package com.qq.attribution.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the report beans it does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
public class ResponseBean {

    /**
     * Every field defaults to "", and Gson runs the implicit no-arg constructor before filling
     * fields. A key missing from the reply therefore leaves "", but a key present with a JSON null
     * still sets the field to null.
     */
    @SerializedName("media_source")
    private String media_source = "";
    @SerializedName("touch_time")
    private String touch_time = "";
    @SerializedName("touch_type")
    private String touch_type = "";
    /**
     * touch_time and install_time stay as text, so parsing them and knowing their format is left
     * to the caller.
     */
    @SerializedName("install_time")
    private String install_time = "";
    @SerializedName("match_type")
    private String match_type = "";
    @SerializedName("tracker")
    private String tracker = "";
    @SerializedName("campaign")
    private String campaign = "";
    @SerializedName("ad_group")
    private String ad_group = "";

    @SerializedName("creative")
    private String creative = "";

    /**
     * Lists every field for logging; callers read values through the getters, not by parsing this
     * text.
     */
    @Override
    public String toString() {
        return "ResponseBean{" +
                "media_source='" + media_source + '\'' +
                ", touch_time='" + touch_time + '\'' +
                ", touch_type='" + touch_type + '\'' +
                ", install_time='" + install_time + '\'' +
                ", match_type='" + match_type + '\'' +
                ", tracker='" + tracker + '\'' +
                ", campaign='" + campaign + '\'' +
                ", ad_group='" + ad_group + '\'' +
                ", creative='" + creative + '\'' +
                '}';
    }

    public String getAd_group() {
        return ad_group;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getCreative() {
        return creative;
    }

    public String getInstall_time() {
        return install_time;
    }

    public String getMatch_type() {
        return match_type;
    }

    public String getMedia_source() {
        return media_source;
    }

    public String getTouch_time() {
        return touch_time;
    }

    public String getTouch_type() {
        return touch_type;
    }

    public String getTracker() {
        return tracker;
    }

    public void setAd_group(String ad_group) {
        this.ad_group = ad_group;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCreative(String creative) {
        this.creative = creative;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public void setMedia_source(String media_source) {
        this.media_source = media_source;
    }

    public void setTouch_time(String touch_time) {
        this.touch_time = touch_time;
    }

    public void setTouch_type(String touch_type) {
        this.touch_type = touch_type;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }
}
