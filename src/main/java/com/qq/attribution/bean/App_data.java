/*
 * Holds the application section of an attribution report, namely app version, package name and SDK
 * version, each a string that Gson writes under the key in its @SerializedName annotation rather
 * than the Java field name.
 */
package com.qq.attribution.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class App_data implements Serializable {
    /**
     * Every field starts as an empty string, so an unset value is sent as "" instead of being
     * dropped; only a null passed to a setter makes Gson, with default settings, leave the key
     * out.
     */
    @SerializedName("app_ver")
    private String app_ver = "";

    // 包名
    @SerializedName("bundle_id")
    private String bundle_id = "";
    @SerializedName("sdk_ver")
    private String sdk_ver = "";


    @NonNull
    @Override
    public String toString() {
        return "app_data{" +
                "app_ver='" + app_ver + '\'' +
                ", bundle_id='" + bundle_id + '\'' +
                ", sdk_ver='" + sdk_ver + '\'' +
                '}';
    }

    public String getApp_ver() {
        return app_ver;
    }

    public String getBundle_id() {
        return bundle_id;
    }

    public String getSdk_ver() {
        return sdk_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public void setSdk_ver(String sdk_ver) {
        this.sdk_ver = sdk_ver;
    }
}
