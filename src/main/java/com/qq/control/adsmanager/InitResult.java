package com.qq.control.adsmanager;

/**
 * The ad implementation's signal to InitManager that its SDK has started.
 */
public interface InitResult {
    void initSuccess();
}
