/* Stand-in for a class of an ad SDK that is not served (InMobi, minified name), for a library branch of GenericClickListener; no job reaches it. */
package com.inmobi.media;

import android.view.View;

public class v7_2 {
    public static void a(v7_2 owner, j7_2 item, View view) {
        throw new UnsupportedOperationException();
    }
}
