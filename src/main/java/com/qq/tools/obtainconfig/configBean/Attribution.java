/*
 * Binds the attribution section of the configuration: an enable flag and the list of
 * AttributionList entries. ConfigurationList.checkAttribution reads only the flag.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attribution {

    @SerializedName("isEnable")
    private boolean isEnable;
    @SerializedName("list")
    private List<AttributionList> list;

    /**
     * The list is printed under the label AttributionList rather than under its JSON key, list.
     */
    @Override
    public String toString() {
        return "Attribution{" +
                "isEnable=" + isEnable +
                ", AttributionList=" + list +
                '}';
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public List<AttributionList> getList() {
        return this.list;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setList(List<AttributionList> list) {
        this.list = list;
    }
}
