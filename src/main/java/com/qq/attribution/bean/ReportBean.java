/*
 * Top-level request body that nests the four sections App_data, Device_data, Env_data and Id_data.
 * Gson turns it into one JSON object with the keys app_data, device_data, env_data and id_data.
 */
package com.qq.attribution.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportBean implements Serializable {

    @SerializedName("app_data")
    private App_data app_data;
    @SerializedName("device_data")
    private Device_data device_data;


    @SerializedName("env_data")
    private Env_data env_data;

    @SerializedName("id_data")
    private Id_data id_data;


    /**
     * Leaves every section null, so each must be set before serializing. With Gson's default
     * settings an unset section is left out of the JSON rather than sent as an empty object.
     */
    public ReportBean() {

    }

    public App_data getApp_data() {
        return app_data;
    }

    public Device_data getDevice_data() {
        return device_data;
    }

    public Env_data getEnv_data() {
        return env_data;
    }

    public Id_data getId_data() {
        return id_data;
    }

    public void setApp_data(App_data app_data) {
        this.app_data = app_data;
    }

    public void setDevice_data(Device_data device_data) {
        this.device_data = device_data;
    }

    public void setEnv_data(Env_data env_data) {
        this.env_data = env_data;
    }

    public void setId_data(Id_data id_data) {
        this.id_data = id_data;
    }

    /**
     * Lists the sections in a different order from the fields and uses the label
     * AnalyticsReportBean; it is for logs and has no effect on the JSON.
     */
    @NonNull
    @Override
    public String toString() {
        return "AnalyticsReportBean{" +
                "app_data=" + app_data +
                ", env_data=" + env_data +
                ", device_data=" + device_data +
                ", id_data=" + id_data +
                '}';
    }
}
