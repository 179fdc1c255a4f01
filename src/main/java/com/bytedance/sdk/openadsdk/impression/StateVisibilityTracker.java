/*
 * Tracks visibility through a state field driven by events, needing 2000 ms of visibility and
 * checking every 200 ms. States 0 and 2 both count as invisible and clear the visible timer. State
 * 1 is the only state in which startTracking registers with the scheduler. Events 5 and 6 set
 * state 0, events 2 and 3 set state 2, and event 0 moves the tracker into state 1 and starts
 * tracking. isVisible and isViewable both depend on the state, so a view on screen still doesn't
 * count until event 0 arrives.
 */
package com.bytedance.sdk.openadsdk.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

public class StateVisibilityTracker extends ViewVisibilityTracker {
    private int state;

    public StateVisibilityTracker(Integer trackingId, View view, AdInfo adInfo, int reportType) {
        super(trackingId, view, adInfo, 2000, reportType);
        this.state = 0;
    }

    @Override
    public void startTracking() {
        // This blocks the base registration in states 0 and 2, including the event-4 path in
        // handleEvent.
        if (this.state != 1) {
            return;
        }
        super.startTracking();
    }

    @Override
    public void handleOtherEvent(int event) {
        // Once an impression is reported the state is frozen, so later events change nothing.
        if (isReported()) {
            return;
        }

        if (event == 6 || event == 5) {
            this.state = 0;
            resetVisibleTime();
        }

        if (event == 3 || event == 2) {
            this.state = 2;
            resetVisibleTime();
        }

        // Event 0 is handled after the other branches, so it only starts tracking from state 0 or
        // 2.
        if (this.state != 1) {
            if (event == 0) {
                this.state = 1;
                startTracking();
            }
        }
    }


    @Override
    public boolean isVisible() {
        boolean isInvisibleState = state == 2 || state == 0;

        if (isInvisibleState) {
            // Clearing the base flag makes the next checkVisibility reset its timer, and it lets a
            // later startTracking register again.
            super.visible.set(false);
        }

        // In state 1 this reports visible even when the base flag is false.
        return !isInvisibleState || super.isVisible();
    }

    @Override
    public boolean isViewable() {
        return ViewVisibilityChecker.check(viewRef.get(), adInfo.getVisibilityRule())
                && this.state == 1;
    }

    @Override
    public void report() {
        super.report();
    }

    @Override
    public int getCheckInterval() {
        return 200;
    }
}
