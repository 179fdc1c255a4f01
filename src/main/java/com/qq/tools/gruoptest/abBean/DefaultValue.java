package com.qq.tools.gruoptest.abBean;

import d7.c_2;

/**
 * Unlike the other beans, these fields default to null.
 */
public class DefaultValue {

    @c_2("name")
    private String name;
    @c_2("cover_url")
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
