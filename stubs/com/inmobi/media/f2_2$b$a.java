/* Stand-in for the InMobi ad SDK (not served), for library branches that no job reaches. */
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class f2_2$b$a {
    public static void a(f2_2$b$a owner, d2_2 info, Handler handler, f2_2.b callback, WebView view) {
        throw new UnsupportedOperationException();
    }
}
