package com.qq.control.adsmanager;

/**
 * Told once whether the ad SDK started.
 */
public interface InitAdsResult {
    void initAdResult(boolean success);
}
