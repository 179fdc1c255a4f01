/* Stand-in for Amazon Publisher Services (an ad service that can't be had here): a bid for the asked sizes. */
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
    public final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) {
        this.sizes = sizes;
    }
}
