package com.qq.control.Interface;

/**
 * The OAID helper that QQSDKOaid loads by name (CN builds).
 */
public interface IOaid {
    void init(InitOaidResult callback);

    void loadMsaOaId();
}
