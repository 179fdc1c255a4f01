/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package com.monetization.ads.nativeads.view.pager;

import android.content.Context;
import android.widget.FrameLayout;

public class MultiBannerControlsContainer extends FrameLayout {
    public MultiBannerControlsContainer(Context context) {
        super(context);
        throw new UnsupportedOperationException();
    }

    public int f;
    public Measurer e;

    public interface Measurer {
        int a(android.view.View pager, int left, int top, int right, int bottom);
    }

    public void a(int position, int itemCount) {
        throw new UnsupportedOperationException();
    }
}
