/* Stand-in for the Vungle ad SDK (not served), for library branches that no job reaches. */
package com.vungle.ads.internal.ui.view;

import android.view.View;
import android.view.MotionEvent;
import mraid.MraidTouchTarget;

public class MRAIDAdWidget {
    public static boolean a(MraidTouchTarget target, View view, MotionEvent event) {
        throw new UnsupportedOperationException();
    }
}
