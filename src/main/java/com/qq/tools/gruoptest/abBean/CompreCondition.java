package com.qq.tools.gruoptest.abBean;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.savedata.Util_CommPrefers;

import com.google.gson.annotations.SerializedName;

/**
 * One test of the form "name relation value" against the current device. All fields default to
 * empty strings.
 */
public class CompreCondition {

    @SerializedName("name")
    private String name = "";
    @SerializedName("relation")
    private String relation = "";
    @SerializedName("value")
    private String value = "";

    public boolean checkCondition() {
        //name对应的string是匹配的字符串，如果是“version”就是ABtestData的版本号；如果是“country”也就是国家，如果是新用户就是“newUser”，channel,就是渠道,`relation`的字段对应的是判断的关系，相等不相等之类的
        String helpString = "";
        String helpRelation = "";
        String helpValue = "";
        String dataName = "";
        helpString = getName();//一般就是( name )version等。
        helpValue = getValue();//值会被转化成字符串进行比较
        helpRelation = getRelation();//关系
        switch (helpString) {
            case "version":
                dataName = ToolsUtil.getVersionName();
                break;
            case "newUser":
                // A user with no stored IS_ABTEST_NEWUEER flag counts as new, giving "1". A stored
                // false gives "0".
                Boolean newUesr = Util_CommPrefers.getBoolean("IS_ABTEST_NEWUEER", true);
                dataName = newUesr ? "1" : "0";
                break;
            case "country":
                // The country is wrapped in commas, so a CT or NC value must be a comma-bounded
                // list such as ",US,CN,". Without the commas, one code could match inside another.
                // EQ and NE also need the commas in the value.
                dataName = "," + ToolsUtil.getSystemCountry() + ",";
                break;
            case "channel":
                dataName = "," + ToolsUtil.getChannelName() + ",";
                break;
            default:
                // 未知的条件名不满足
                return false;
        }
        // Unknown names have already returned false above. Only the four known names reach here.
        return isEligible(dataName, helpValue, helpRelation, helpString);
    }

    /**
     * 判断当前数据与配置值是否满足relation关系
     *
     * @param dataName 当前数据
     * @param helpValue 配置值
     * @param helpRelation 关系
     * @param helpString 条件名
     * @return 是否满足
     */
    private boolean isEligible(String dataName, String helpValue, String helpRelation, String helpString) {
        boolean isVersion = false;
        int beforVersionCode = 0;
        int afterVersionCode = 0;

        // Only "version" conditions fill the numeric codes. For other names both codes stay 0, so
        // GT and LT fail and GE and LE pass.
        isVersion = helpString.equals("version") ? true : false;
        if (isVersion) {
            // A version maps to major*1000000 + minor*1000 + patch, for example "1.2.3" gives
            // 1002003. Ordering holds only while minor and patch stay below 1000. A non-numeric
            // part throws NumberFormatException out of checkCondition.
            String[] vBefore = dataName.split("\\.");
            // 当前版本满足x.y.z格式时才解析配置版本
            if (vBefore.length >= 3) {
                int sum3 = Integer.parseInt(vBefore[2]);
                int sum2 = Integer.parseInt(vBefore[1]) * 1000;
                int sum1 = Integer.parseInt(vBefore[0]) * 1000000;
                beforVersionCode = sum1 + sum2 + sum3;
                String[] vAfter = helpValue.split("\\.");
                // If the configured value has fewer than three parts, afterVersionCode stays 0.
                if (vAfter.length >= 3) {
                    int after1 = Integer.parseInt(vAfter[2]);
                    int after2 = Integer.parseInt(vAfter[1]) * 1000;
                    int after3 = Integer.parseInt(vAfter[0]) * 1000000;
                    afterVersionCode = after1 + after2 + after3;
                }
            }
        }
        switch (helpRelation) {
            case "CT"://value包含当前数据 contained
                if (!helpValue.contains(dataName)) {
                    Util_Loggers.LogE("CT====" + helpValue + "CT===" + dataName);
                    return false;
                }
                break;
            case "GT"://当前版本大于value的版本 greater than
                if (!(beforVersionCode > afterVersionCode)) {
                    Util_Loggers.LogE("GT====" + afterVersionCode + "GT===" + beforVersionCode);
                    return false;
                }
                break;
            case "EQ"://等于 equal
                if (!helpValue.equals(dataName)) {
                    Util_Loggers.LogE("EQ====" + helpValue + "EQ===" + dataName);
                    return false;
                }
                break;
            case "NE"://不等于 no equal
                if (!(!helpValue.equals(dataName))) {
                    Util_Loggers.LogE("NE====" + helpValue + "NE===" + dataName);
                    return false;
                }
                break;
            case "NC"://value不包含当前数据 not contained
                if (!(!helpValue.contains(dataName))) {
                    Util_Loggers.LogE("NC====" + helpValue + "NC===" + dataName);
                    return false;
                }
                break;
            case "GE"://大于或者等于 greater equal
                if (!(beforVersionCode >= afterVersionCode)) {
                    Util_Loggers.LogE("GE====" + afterVersionCode + "GE===" + beforVersionCode);
                    return false;
                }
                break;
            case "LT":
                if (!(beforVersionCode < afterVersionCode)) {
                    Util_Loggers.LogE("LT====" + afterVersionCode + "LT===" + beforVersionCode);
                    return false;
                }
                break;
            case "LE":
                if (!(beforVersionCode <= afterVersionCode)) {
                    Util_Loggers.LogE("LE====" + afterVersionCode + "LE===" + beforVersionCode);
                    return false;
                }
                break;
            // An unknown relation lets the condition pass.
            default:
                Util_Loggers.LogE("没进任何判断条件，默认return true");
                break;
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CompreCondition{" +
                "name='" + name + '\'' +
                ", relation='" + relation + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
