package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One candidate value together with the conditions that must all hold for it to be chosen. An
 * empty condition list always holds.
 */
public class Condition {


    @SerializedName("value")
    private Object value = new Object();
    @SerializedName("condition")
    private List<CompreCondition> condition = new ArrayList<>();


    @Override
    public String toString() {
        return "Condition{" +
                "value='" + value + '\'' +
                ", condition=" + condition +
                '}';
    }

    public List<CompreCondition> getCondition() {
        return condition;
    }

    public Object getValue() {
        return value;
    }

    public void setCondition(List<CompreCondition> condition) {
        this.condition = condition;
    }

    public void setValue(Object value) {
        this.value = value;
    }


}
