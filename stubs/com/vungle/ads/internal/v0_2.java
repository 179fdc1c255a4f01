/* Stand-in for the Vungle ad SDK (not served), for library branches that no job reaches. */
package com.vungle.ads.internal;

import android.content.Context;

public class v0_2 {
    public static void d(Context context, String placement, v0_2 owner, com.vungle.ads.z0_2 callback, delegates.Lazy<?> lazy) {
        throw new UnsupportedOperationException();
    }
}
