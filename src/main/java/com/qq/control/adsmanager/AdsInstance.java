package com.qq.control.adsmanager;

/**
 * Plain mutable holder with public fields and no synchronization.
 */
public class AdsInstance {

    /**
     * Flag of this instance
     */
    public String mFlag = "";

    /**
     * Instance grouping situation
     */
    public int mGroup = 0;

    /**
     * The instance ecpm value
     */
    public double mECpm = 0;

    /**
     * Current loading status
     */
    private int sLoadState = 1;

    /**
     * The state starts at 1. Nothing in this class gives meaning to the values.
     */
    public int getLoadState() {
        return sLoadState;
    }

    public void setLoadState(int pLoadState) {
        sLoadState = pLoadState;
    }

    /**
     * 设置标记
     */
    public void setFlag(String pFlag) {
        mFlag = pFlag;
    }
}
