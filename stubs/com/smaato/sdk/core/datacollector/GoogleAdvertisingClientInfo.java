/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    public void fetchGAIDandTrackingEnabled() {
        throw new UnsupportedOperationException("not available here");
    }

    public String getAdvertisingId() {
        throw new UnsupportedOperationException();
    }

    public boolean isLimitAdTrackingEnabled() {
        throw new UnsupportedOperationException();
    }
}
