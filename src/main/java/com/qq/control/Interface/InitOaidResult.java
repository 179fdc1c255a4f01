package com.qq.control.Interface;

/**
 * Told when the OAID is ready, so that attribution and ads may start.
 */
public interface InitOaidResult {
    void onOaIdSuccess();
}
