/*
 * Stand-in for Amazon Publisher Services (an ad service that can't be had here): a bid request,
 * answered on the main thread with a bid for its sizes once the app is registered and every size
 * names a slot, else with a failure.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private List<DTBAdSize> sizes = Arrays.asList();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    public void loadAd(DTBAdCallback callback) {
        boolean slots = !sizes.isEmpty();
        for (DTBAdSize size : sizes) {
            slots &= size.slotUuid != null && !size.slotUuid.isEmpty();
        }
        boolean ok = slots && AdRegistration.isRegistered();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onSuccess(new DTBAdResponse(sizes));
            } else {
                callback.onFailure(new AdError("no bid"));
            }
        });
    }
}
