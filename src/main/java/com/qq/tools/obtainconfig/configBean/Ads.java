/*
 * Holds the ads section of the configuration JSON as Gson binds it: an enable flag, two auto-load
 * flags, a load-type number, an AB name and the list of per-network AdsList entries that
 * ConfigurationList validates and merges.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ads {


    @SerializedName("isEnable")
    private boolean isEnable;
    /**
     * Defaults to true, as does isInAutoLoaded. Gson keeps these initializers when the key is
     * absent because the class has an implicit no-arg constructor, so only an explicit false in
     * the JSON turns the flag off.
     */
    @SerializedName("isRvAutoLoaded")
    private boolean isRvAutoLoaded = true;
    @SerializedName("isInAutoLoaded")
    private boolean isInAutoLoaded = true;
    @SerializedName("adLoadType")
    private int adLoadType = 0;
    @SerializedName("abName")
    private String abName = "";

    /**
     * Stays null when the JSON has no list key. ConfigurationList.getOnLineConfig reads this list
     * by index, so it expects the list to be present.
     */
    @SerializedName("list")
    private List<AdsList> list;

    @Override
    public String toString() {
        return "Ads{" +
                "isEnable=" + isEnable +
                ", isRvAutoLoaded=" + isRvAutoLoaded +
                ", isInAutoLoaded=" + isInAutoLoaded +
                ", adLoadType=" + adLoadType +
                ", abName='" + abName + '\'' +
                ", list=" + list +
                '}';
    }

    public String getAbName() {
        return abName;
    }

    public int getAdLoadType() {
        return adLoadType;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public List<AdsList> getList() {
        return this.list;
    }

    public boolean isInAutoLoaded() {
        return isInAutoLoaded;
    }

    public boolean isRvAutoLoaded() {
        return isRvAutoLoaded;
    }

    public void setAbName(String abName) {
        this.abName = abName;
    }

    public void setAdLoadType(int adLoadType) {
        this.adLoadType = adLoadType;
    }

    public void setInAutoLoaded(boolean inAutoLoaded) {
        isInAutoLoaded = inAutoLoaded;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setList(List<AdsList> list) {
        this.list = list;
    }

    public void setRvAutoLoaded(boolean rvAutoLoaded) {
        isRvAutoLoaded = rvAutoLoaded;
    }
}
