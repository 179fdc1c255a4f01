package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Config {


    @SerializedName("type")
    private String type = "";
    @SerializedName("key")
    private String key = "";
    @SerializedName("default_value")
    private Object default_value = new Object();
    @SerializedName("condition")
    private List<Condition> default_condition = new ArrayList<>();

    @Override
    public String toString() {
        return "Config{" +
                "type='" + type + '\'' +
                ", key='" + key + '\'' +
                ", default_value='" + default_value + '\'' +
                ", condition=" + default_condition +
                '}';
    }


    /**
     * Picks the first Condition whose checks all pass and stores that Condition's value as
     * default_value. If none match, default_value keeps its parsed value. Order in the list decides
     * the winner.
     */
    public void dealWithCondition() {
        if (getDefault_condition() != null && getDefault_condition().size() > 0) {
            for (int i = 0; i < getDefault_condition().size(); i++) {
                // Starts true, so a Condition with no checks wins immediately.
                boolean isAvaliable = true;
                List<CompreCondition> condition = getDefault_condition().get(i).getCondition();
                for (int j = 0; j < condition.size(); j++) {
                    isAvaliable = condition.get(j).checkCondition();
                    if (isAvaliable == false) {
                        break;
                    }
                }
                //默认获取到正确的action，就会终止掉循环判断其他结果。
                if (isAvaliable) {
                    setDefault_value(getDefault_condition().get(i).getValue());
                    return;
                }
            }
        }
    }

    public List<Condition> getDefault_condition() {
        return default_condition;
    }

    public Object getDefault_value() {
        return default_value;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public void setDefault_condition(List<Condition> default_condition) {
        this.default_condition = default_condition;
    }

    public void setDefault_value(Object default_value) {
        this.default_value = default_value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }


}
