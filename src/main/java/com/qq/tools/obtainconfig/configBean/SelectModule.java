/*
 * Binds a JSON object with an isEnable flag and a list of SelectMoudleList entries, read and
 * replaced through plain accessors.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectModule {

    @SerializedName("isEnable")
    private boolean isEnable;
    /**
     * Stays null when the JSON omits the list, so callers must check it before iterating.
     */
    @SerializedName("list")
    private List<SelectMoudleList> list;

    @Override
    public String toString() {
        return "SelectModule{" +
                "isEnable=" + isEnable +
                ", SelectMoudleList=" + list +
                '}';
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public List<SelectMoudleList> getList() {
        return list;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setList(List<SelectMoudleList> list) {
        this.list = list;
    }


}
