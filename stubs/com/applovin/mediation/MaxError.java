/* Stand-in for AppLovin MAX (an ad service that can't be had here): a load or display error. */
package com.applovin.mediation;

public class MaxError {
    public static final int NO_FILL = 204;
    public static final int AD_NOT_READY = -24;
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getMediatedNetworkErrorCode() {
        return code;
    }

    public String getMediatedNetworkErrorMessage() {
        return message;
    }

    public long getRequestLatencyMillis() {
        return 0;
    }
}
