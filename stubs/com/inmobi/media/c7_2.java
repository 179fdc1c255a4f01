/* Stand-in for the InMobi ad SDK (not served), for library branches that no job reaches. */
package com.inmobi.media;

import android.view.View;

public class c7_2 {
    public static void a(c7_2 owner, View view) {
        throw new UnsupportedOperationException();
    }
}
