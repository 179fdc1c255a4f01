/*
 * Stand-in under the name com.android.billingclient.api.x, which two libraries' minified code
 * uses: Play Billing's consume task (a billing service that can't be had here; see Billing.kt),
 * and a Smaato ad SDK network call (not served; no job reaches it).
 */
package com.android.billingclient.api;

import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Response;

import java.io.IOException;
import java.util.concurrent.Callable;

public class x implements Call, Callable<Object> {
    private final b client;
    private final l_2 params;
    private final ConsumeResponseListener listener;

    public x() {
        this(null, null, null, 0);
    }

    /** Consumes the purchase that params names and tells the listener. */
    public x(b client, l_2 params, ConsumeResponseListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        BillingResult result = client.consume(params.b);
        listener.onConsumeResponse(result, params.b);
        return null;
    }

    public Response a() throws IOException {
        throw new UnsupportedOperationException("not available here");
    }
}
