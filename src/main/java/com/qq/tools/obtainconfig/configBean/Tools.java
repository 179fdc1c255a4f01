/*
 * Binds a JSON object with an isEnable flag and a list of ToolsList entries, with the same shape
 * as SelectModule.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tools {

    @SerializedName("isEnable")
    private boolean isEnable;
    @SerializedName("list")
    private List<ToolsList> list;

    /**
     * The list prints under the label ToolsList, not under its JSON key "list".
     */
    @Override
    public String toString() {
        return "Tools{" +
                "isEnable=" + isEnable +
                ", ToolsList=" + list +
                '}';
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public List<ToolsList> getList() {
        return list;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setList(List<ToolsList> list) {
        this.list = list;
    }


}
