/*
 * Holds the OAID block nested in Id_data: the value, two hashes of it, two flags and a message
 * string, each written by Gson under its @SerializedName key.
 */
package com.qq.attribution.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Oaid implements Serializable {
    /**
     * The two booleans have no initializer and start as false, and the strings start as "", so an
     * untouched Oaid still serializes with every key present.
     */
    @SerializedName("is_lat")
    private boolean is_lat ;
    @SerializedName("is_manual")
    private boolean is_manual ;
    @SerializedName("msg")
    private String msg = "";
    @SerializedName("val")
    private String val = "";
    @SerializedName("val_md5")
    private String val_md5 = "";
    @SerializedName("val_sha1")
    private String val_sha1 = "";

    @NonNull
    @Override
    public String toString() {
        return "oaid{" +
                "isLat=" + is_lat +
                ", isManual=" + is_manual +
                ", val='" + val + '\'' +
                ", val_md5='" + val_md5 + '\'' +
                ", val_sha1='" + val_sha1 + '\'' +
                ", msg ='" + msg +'\'' +
                '}';
    }

    /**
     * Accessor names drop the underscore (getIsLat, setIsManual) while the JSON keys keep it. Gson
     * reads the fields directly, so renaming these methods does not change the wire format.
     */
    public boolean getIsLat() {
        return is_lat;
    }

    public boolean getIsManual() {
        return is_manual;
    }

    public String getMsg() {
        return msg;
    }

    public String getVal() {
        return val;
    }

    public String getVal_md5() {
        return val_md5;
    }

    public String getVal_sha1() {
        return val_sha1;
    }

    public void setIsLat(boolean is_lat) {
        this.is_lat = is_lat;
    }

    public void setIsManual(boolean is_manual) {
        this.is_manual = is_manual;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * val, val_md5 and val_sha1 are set independently; the hashes are not computed from val here.
     */
    public void setVal(String val) {
        this.val = val;
    }

    public void setVal_md5(String val_md5) {
        this.val_md5 = val_md5;
    }

    public void setVal_sha1(String val_sha1) {
        this.val_sha1 = val_sha1;
    }
}
