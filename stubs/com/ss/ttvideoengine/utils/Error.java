/* Stand-in for the video player SDK's error type (not served by any registry). */
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public int internalCode;
    public String description;

    public Error(String domain, int code) {
        this.domain = domain;
        this.code = code;
    }

    public Error(String domain, int code, String description) {
        this(domain, code);
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{domain=" + domain + ", code=" + code + ", internalCode=" + internalCode
                + ", description=" + description + "}";
    }
}
