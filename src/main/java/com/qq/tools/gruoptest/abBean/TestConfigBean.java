package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the decoded config. Both lists start empty, so a payload missing either key still yields
 * an empty list.
 */
public class TestConfigBean {


    @SerializedName("AbTest")
    private List<AbTest> AbTest = new ArrayList<>();
    @SerializedName("config")
    private List<Config> config = new ArrayList<>();

    public List<AbTest> getAbTest() {
        return AbTest;
    }

    public void setAbTest(List<AbTest> AbTest) {
        this.AbTest = AbTest;
    }

    public List<Config> getConfig() {
        return config;
    }

    public void setConfig(List<Config> config) {
        this.config = config;
    }


    @Override
    public String toString() {
        return "TestConfigBean{" +
                "AbTest=" + AbTest +
                ", config=" + config +
                '}';
    }

}
