package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other beans, these fields default to null.
 */
public class DefaultValue {

    @SerializedName("name")
    private String name;
    @SerializedName("cover_url")
    private String cover_url;

    @Override
    public String toString() {
        return "DefaultValue{" +
                "name='" + name + '\'' +
                ", cover_url='" + cover_url + '\'' +
                '}';
    }


    public String getCover_url() {
        return cover_url;
    }

    public String getName() {
        return name;
    }


    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setName(String name) {
        this.name = name;
    }

}
