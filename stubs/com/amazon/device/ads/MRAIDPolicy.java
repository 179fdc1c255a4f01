/* Stand-in for Amazon Publisher Services (an ad service that can't be had here). */
package com.amazon.device.ads;

public enum MRAIDPolicy {
    AUTO_DETECT, CUSTOM, NONE
}
