/* Stand-in for AppLovin MAX (an ad service that can't be had here): one filled ad. */
package com.applovin.mediation;

import java.util.Collections;
import java.util.List;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final double revenue;
    private final long latency;
    private String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, double revenue, long latency) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.revenue = revenue;
        this.latency = latency;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    /** The revenue of this impression in USD. */
    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }

    void setPlacement(String placement) {
        this.placement = placement;
    }

    public long getRequestLatencyMillis() {
        return latency;
    }

    public List<String> getWaterfall() {
        return Collections.singletonList(getNetworkName());
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", format=" + format + ", revenue=" + revenue + "}";
    }
}
