/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.video.vast.tracking;

import java.util.Set;

public class VastBeaconTracker {
    public static void a(VastBeaconTracker tracker, Set beacons) {
        throw new UnsupportedOperationException("not available here");
    }
}
