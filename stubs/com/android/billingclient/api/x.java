/* Stand-in for a Smaato ad SDK network call that the build names com.android.billingclient.api.x (not Play Billing; no registry serves it). No job reaches it. */
package com.android.billingclient.api;

import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Response;
import java.io.IOException;

public class x implements Call {
    public Response a() throws IOException {
        throw new UnsupportedOperationException("not available here");
    }
}
