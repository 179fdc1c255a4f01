package com.qq.tools.gruoptest.abBean;

import d7.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One candidate value together with the conditions that must all hold for it to be chosen. An
 * empty condition list always holds.
 */
public class Condition {


    @c_2("value")
    private Object value = new Object();
    @c_2("condition")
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
