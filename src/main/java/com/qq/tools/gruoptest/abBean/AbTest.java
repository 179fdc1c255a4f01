package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

/**
 * One experiment entry of the A/B config. String fields start as empty strings and int fields
 * start at 0, so a field that is never set reads as "" or 0 instead of null. This class only
 * carries data; nothing in it compares these values with the device.
 */
public class AbTest {

    @SerializedName("exName")
    private String exName = "";
    @SerializedName("arg")
    private String arg = "";
    @SerializedName("channel")
    private String channel = "";
    /**
     * eTime and sTime are kept as raw strings. Nothing here parses them, so their format is
     * whatever the config sends.
     */
    @SerializedName("eTime")
    private String eTime = "";
    @SerializedName("groupArg")
    private String groupArg = "";
    @SerializedName("groupName")
    private String groupName = "";
    /**
     * newUser, open, random and recover use 0 as the unset value, so an explicit 0 cannot be told
     * apart from an absent one.
     */
    @SerializedName("newUser")
    private int newUser;
    @SerializedName("open")
    private int open;
    @SerializedName("random")
    private int random;
    @SerializedName("recover")
    private int recover;
    @SerializedName("sTime")
    private String sTime = "";
    @SerializedName("ver")
    private String ver = "";
    /**
     * verComparator is stored as given. This class never applies it to ver.
     */
    @SerializedName("verComparator")
    private String verComparator = "";
    @SerializedName("countryCode")
    private String countryCode = "";
    @SerializedName("countryCompareType")
    private String countryCompareType = "";


    @Override
    public String toString() {
        return "AbTest{" +
                "exName='" + exName + '\'' +
                ", arg='" + arg + '\'' +
                ", channel='" + channel + '\'' +
                ", eTime='" + eTime + '\'' +
                ", groupArg='" + groupArg + '\'' +
                ", groupName='" + groupName + '\'' +
                ", newUser=" + newUser +
                ", open=" + open +
                ", random=" + random +
                ", recover=" + recover +
                ", sTime='" + sTime + '\'' +
                ", ver='" + ver + '\'' +
                ", verComparator='" + verComparator + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryCompareType='" + countryCompareType + '\'' +
                '}';
    }


    public String getArg() {
        return arg;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCompareType() {
        return countryCompareType;
    }

    public String getETime() {
        return eTime;
    }

    public String getExName() {
        return exName;
    }

    public String getGroupArg() {
        return groupArg;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getNewUser() {
        return newUser;
    }

    public int getOpen() {
        return open;
    }

    public int getRandom() {
        return random;
    }

    public int getRecover() {
        return recover;
    }

    public String getSTime() {
        return sTime;
    }

    public String getVer() {
        return ver;
    }

    public String getVerComparator() {
        return verComparator;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryCompareType(String countryCompareType) {
        this.countryCompareType = countryCompareType;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public void setGroupArg(String groupArg) {
        this.groupArg = groupArg;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setRecover(int recover) {
        this.recover = recover;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerComparator(String verComparator) {
        this.verComparator = verComparator;
    }


}
