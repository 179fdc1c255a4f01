/* Stand-in for the Smaato ad SDK, which no registry serves: the members that the app's dispatch classes name. No job reaches them. */
package com.smaato.sdk.banner.widget;

import android.content.Context;

public class BannerView extends android.widget.FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
