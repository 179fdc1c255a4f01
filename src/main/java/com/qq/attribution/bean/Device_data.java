/*
 * Describes the device in an attribution report: brand, two model names, CPU facts, screen size
 * and Wi-Fi state. It is a Gson-mapped bean whose JSON keys come from the @SerializedName
 * annotations, not from the field names.
 */
package com.qq.attribution.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Strings default to "" and the booleans to false, but cpu_count starts at 0 and dim at null. A
 * report built without setDim therefore has no "dim" key under Gson's default null handling, while
 * an unset count is still sent as 0.
 */
public class Device_data implements Serializable {
//     手机：品牌
    @SerializedName("brand")
    private String brand = "";
//     手机：系统cpu相关
    @SerializedName("cpu_64bits")
    private boolean cpu_64bits = false;
//     手机：系统cpu相关
    @SerializedName("cpu_count")
    private int cpu_count;
//     手机：系统cpu相关
    @SerializedName("cpu_speed")
    private String cpu_speed = "";
//     手机：系统cpu相关
    @SerializedName("cpu_type")
    private String cpu_type = "";
//     手机：系统中指代的手机型号
    @SerializedName("device_model")
    private String device_model="";
    //     手机：手机 x y pix
    @SerializedName("dim")
    private Dim dim;
    /**
     * Kept apart from device_model as its own JSON key; the shown code never fills one from the
     * other.
     */
    @SerializedName("model")
    private String model = "";
//     手机：wifi是否连接
    @SerializedName("wifi")
    private boolean wifi = false;

    /**
     * The text is for logs only. It quotes cpu_64bits and cpu_count although they serialize as a
     * JSON boolean and number, and it embeds Dim through Dim.toString, printing "null" when no Dim
     * is set.
     */
    @NonNull
    @Override
    public String toString() {
        return "device_data{" +
                "brand='" + brand + '\'' +
                ", cpu_64bits='" + cpu_64bits + '\'' +
                ", cpu_count='" + cpu_count + '\'' +
                ", cpu_speed='" + cpu_speed + '\'' +
                ", cpu_type='" + cpu_type + '\'' +
                ", device_model='" + device_model + '\'' +
                ", dim=" + dim +
                ", model='" + model + '\'' +
                ", wifi=" + wifi +
                '}';
    }

    public String getBrand() {
        return brand;
    }

    public boolean getCpu_64bits() {
        return cpu_64bits;
    }

    public int getCpu_count() {
        return cpu_count;
    }

    public String getCpu_speed() {
        return cpu_speed;
    }

    public String getCpu_type() {
        return cpu_type;
    }

    public String getDevice_model() {
        return device_model;
    }

    /**
     * Returns the held Dim reference itself, so changes made through it show up in this bean and
     * in its JSON.
     */
    public Dim getDim() {
        return dim;
    }

    public String getModel() {
        return model;
    }

    public boolean getWifi() {
        return wifi;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCpu_64bits(boolean cpu_64bits) {
        this.cpu_64bits = cpu_64bits;
    }

    public void setCpu_count(int cpu_count) {
        this.cpu_count = cpu_count;
    }

    public void setCpu_speed(String cpu_speed) {
        this.cpu_speed = cpu_speed;
    }

    public void setCpu_type(String cpu_type) {
        this.cpu_type = cpu_type;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void setDim(Dim dim) {
        this.dim = dim;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }
}
