/*
 * Tracks an ad view's visibility with a 1000 ms delay before reporting and a 100 ms check
 * interval. It sorts the view into a size class by its area so the visibility check can treat
 * large views differently. The class is computed in the constructor and retried on each isViewable
 * call until the view has been laid out with a positive width and height.
 */
package com.bytedance.sdk.openadsdk.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

public class SizeBasedVisibilityTracker extends ViewVisibilityTracker {
    private int sizeClass;

    public SizeBasedVisibilityTracker(Integer trackingId, View view, AdInfo adInfo, int reportType) {
        super(trackingId, view, adInfo, 1000, reportType);
        // -1 means not yet measured, and a view with zero width or height leaves it at -1.
        this.sizeClass = -1;
        updateSizeClass(view);
    }

    @Override
    public void handleOtherEvent(int event) {

    }

    @Override
    public boolean isViewable() {
        if (viewRef != null && viewRef.get() != null) {
            View view = viewRef.get();

            if (sizeClass == -1) {
                updateSizeClass(view);
            }

            // Only size class 1 passes true here, so an unmeasured view (-1) is checked like a
            // small one.
            return ViewVisibilityChecker.check(view, (sizeClass == 1), adInfo.getVisibilityRule());
        }
        return false;
    }

    @Override
    public int getCheckInterval() {
        return 100;
    }

    private void updateSizeClass(View view) {
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width > 0 && height > 0) {
                int area = width * height;
                // For example, 500x485 = 242500 is large (1), while 400x400 = 160000 is small (0).
                if (area >= 242500) {
                    sizeClass = 1;
                } else {
                    sizeClass = 0;
                }
            }
        }
    }

    @Override
    public void report() {
        super.report();
    }

}
