/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.core.network;

import java.io.IOException;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, IOException error);
}
