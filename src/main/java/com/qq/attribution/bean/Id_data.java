/*
 * Groups the identifiers sent in a report: several string ids, two hashed forms of the IMEI, an
 * install time kept as a string, and a nested Oaid block. Gson maps each field to its
 * @SerializedName key.
 */
package com.qq.attribution.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No field is derived from another. imei_md5 and imei_sha1 are stored exactly as passed to their
 * setters, so callers must compute the digests, and nothing here checks that they match imei.
 */
public class Id_data implements Serializable {
    @SerializedName("distinct_id")
    private String distinct_id = "";
    @SerializedName("aid")
    private String aid = "";
    @SerializedName("device_id")
    private String device_id = "";
    @SerializedName("imei")
    private String imei = "";
    @SerializedName("imei_md5")
    private String imei_md5 = "";
    @SerializedName("imei_sha1")
    private String imei_sha1 = "";
    /**
     * install_time is text, not a number, so its format is whatever the caller supplies.
     */
    @SerializedName("install_time")
    private String install_time = "";
    /**
     * Unlike the string fields, oaid has no default. It stays null until setOaid is called, and
     * Gson's default settings then leave the "oaid" key out of the report.
     */
    @SerializedName("oaid")
    private Oaid oaid;

    public String getAid() {
        return aid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDistinct_id() {
        return distinct_id;
    }

    public String getImei() {
        return imei;
    }

    public String getImei_md5() {
        return imei_md5;
    }

    public String getImei_sha1() {
        return imei_sha1;
    }

    public String getInstall_time() {
        return install_time;
    }

    public Oaid getOaid() {
        return oaid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImei_md5(String imei_md5) {
        this.imei_md5 = imei_md5;
    }

    public void setImei_sha1(String imei_sha1) {
        this.imei_sha1 = imei_sha1;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }

    public void setOaid(Oaid oaid) {
        this.oaid = oaid;
    }

    /**
     * Prints every identifier in full and embeds the nested block through Oaid.toString, or "null"
     * when none is set.
     */
    @Override
    public String toString() {
        return "Id_data{" +
                "distinct_id='" + distinct_id + '\'' +
                ", aid='" + aid + '\'' +
                ", device_id='" + device_id + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", imei_sha1='" + imei_sha1 + '\'' +
                ", install_time='" + install_time + '\'' +
                ", oaid=" + oaid +
                '}';
    }
}
