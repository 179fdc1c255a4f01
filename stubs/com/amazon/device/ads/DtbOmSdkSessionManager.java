/* Stand-in for Amazon Publisher Services (an ad service that can't be had here), for library branches that no job reaches. */
package com.amazon.device.ads;

import android.view.View;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

public class DtbOmSdkSessionManager {
    public static void c(DtbOmSdkSessionManager manager, View view, FriendlyObstructionPurpose purpose) {
        throw new UnsupportedOperationException();
    }
}
