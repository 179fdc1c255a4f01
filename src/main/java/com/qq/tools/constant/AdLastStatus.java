package com.qq.tools.constant;

/**
 * The outcome of an ad unit's last load.
 */
public enum AdLastStatus {
    LAST_DEFAULT, LAST_LOADED, LAST_NO_FILL
}
