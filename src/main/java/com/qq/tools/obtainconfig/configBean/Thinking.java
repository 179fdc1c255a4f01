/*
 * Holds the settings of a nested JSON object named "thinking": an app id, an app name, a URL and
 * an enable flag, bound to those keys by Gson.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

public class Thinking {

    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("url")
    private String url;
    /**
     * This is a primitive, so it reads false when the JSON has no isEnable key. The three strings
     * stay null in that case.
     */
    @SerializedName("isEnable")
    private boolean isEnable;

    @Override
    public String toString() {
        return "Thinking{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", url='" + url + '\'' +
                ", isEnable=" + isEnable +
                '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public String getUrl() {
        return url;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
