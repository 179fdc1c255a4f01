/* Stand-in for the video player SDK's resolution type (not served by any registry). */
package com.ss.ttvideoengine;

public enum Resolution {
    L_Standard, Standard, High, SuperHigh, ExtremelyHigh;

    public int getIndex() {
        return ordinal();
    }
}
