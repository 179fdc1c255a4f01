/* Stand-in for the InMobi ad SDK (not served), for library branches that no job reaches. */
package com.inmobi.media;

import android.view.View;

public class p8_2 {
    public static void a(p8_2 owner, View view) {
        throw new UnsupportedOperationException();
    }
}
