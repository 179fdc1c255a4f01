/* Stand-in for Amazon Publisher Services (an ad service that can't be had here). */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}
