/*
 * Carries the runtime environment of a report as strings that Gson writes under their
 * @SerializedName keys: country, language, user agent, time-zone offset, OS name and OS version.
 */
package com.qq.attribution.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * os is the only field with a non-empty default, "Android", so it is filled even if setOs is never
 * called; every other field stays "" until its setter runs.
 */
public class Env_data implements Serializable {
    @SerializedName("country")
    private String country="";
    //  手机：语言
    @SerializedName("lang")
    private String lang="";
    /**
     * ua is stored exactly as given, with no length limit or trimming, and sent as one JSON
     * string.
     */
    @SerializedName("ua")
    private String ua="";
    //     手机：时区偏移值
    @SerializedName("zone_offset")
    private String zone_offset="";
    //  手机：手机系统
    @SerializedName("os")
    private String os="Android";
    // 手机版本号
    @SerializedName("os_ver")
    private String os_ver="";


    /**
     * Labels match the JSON keys, but the result is plain text for logging; the JSON itself comes
     * from Gson, not from this method.
     */
    @NonNull
    @Override
    public String toString() {
        return "env_data{" +
                "country='" + country + '\'' +
                ", lang='" + lang + '\'' +
                ", ua='" + ua + '\'' +
                ", zone_offset='" + zone_offset + '\'' +
                ", os='" + os + '\'' +
                ", os_ver='" + os_ver + '\'' +
                '}';
    }

    public String getCountry() {
        return country;
    }

    public String getLang() {
        return lang;
    }

    public String getOs() {
        return os;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public String getUa() {
        return ua;
    }

    public String getZone_offset() {
        return zone_offset;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setZone_offset(String zone_offset) {
        this.zone_offset = zone_offset;
    }
}
