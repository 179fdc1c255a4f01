/*
 * Base visibility tracker that binds an ad view to a tracking id. The view is held through a weak
 * reference and tagged with the id. The tracker keeps three pieces of shared state: a visible
 * flag, the time visibility was first seen, and a reported flag. startTracking sets the flag and
 * registers with VisibilityScheduler. Each checkVisibility call then starts or measures the
 * visible period and reports once it reaches delayMs. checkState checks that the view still
 * carries this id and asks the subclass whether it is viewable. handleEvent sends events 4, 8 and
 * 9 to start, reset and report, and all other events to the subclass.
 */
package com.bytedance.sdk.openadsdk.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ViewVisibilityTracker {
    private final Integer trackingId;
    private final int delayMs;
    protected final AtomicBoolean visible;
    private final AtomicLong visibleSinceMs;
    private final AtomicBoolean reported;
    protected AdInfo adInfo;
    private final int reportType;
    protected WeakReference<View> viewRef;
    private volatile boolean stopped;

    public ViewVisibilityTracker(
            Integer trackingId,
            View view,
            AdInfo adInfo,
            int delayMs,
            int reportType) {
        this.trackingId = trackingId;
        this.delayMs = delayMs;
        this.adInfo = adInfo;
        this.stopped = false;
        this.reportType = reportType;

        attachView(view);

        this.visible = new AtomicBoolean(false);
        // -1 means no visible period has started yet.
        this.visibleSinceMs = new AtomicLong(-1);
        this.reported = new AtomicBoolean(false);
    }

    public static ViewVisibilityTracker create(
            boolean skipStateCheck,
            Integer trackingId,
            View view,
            AdInfo adInfo,
            int reportType) {
        // true selects the state-driven tracker and false the size-based one.
        return skipStateCheck
                ? new StateVisibilityTracker(trackingId, view, adInfo, reportType)
                : new SizeBasedVisibilityTracker(trackingId, view, adInfo, reportType);
    }

    // 1: reported or viewable, 2: not viewable, 3: view gone or bound to another tracker
    public int checkState() {
        // A tracker that has already reported returns 1 even if its view is gone.
        if (isReported()) {
            return 1;
        }

        View view = viewRef != null ? viewRef.get() : null;
        if (view == null || stopped) {
            return 3;
        }

        // A later attachView from another tracker overwrites the tag, so this tracker stops itself
        // and removes its registry entry.
        if (!getTrackingId().equals(view.getTag(33554433))) {
            stop();
            VisibilityTrackerManager.untrack(getTrackingId());
            return 3;
        }

        if (!getTrackingId().equals(view.getTag(33554433)) || !isViewable()) {
            return 2;
        }

        return 1;
    }

    public abstract boolean isViewable();
    public abstract int getCheckInterval();
    public abstract void handleOtherEvent(int event);


    public void report() {
        // compareAndSet makes this run once, even if event 9 and a timed checkVisibility race.
        if (reported.compareAndSet(false, true)) {
            ImpressionReporter.report(adInfo,getViewSnapshot(), reportType);
        }
    }

    public ViewSnapshot getViewSnapshot(){
        if (viewRef == null) {
            // -1 sizes mean no reference was ever set, and zeros mean the view has been garbage
            // collected.
            return new ViewSnapshot(-1, -1, -1);
        }

        View view = viewRef.get();
        if (view == null) {
            return new ViewSnapshot(0, 0, 0);
        }

        return new ViewSnapshot(view.getWidth(), view.getHeight(), view.getAlpha());
    }

    public void checkVisibility() {
        if (isReported()) {
            return;
        }

        if (!visible.get()) {
            resetVisibleTime();
            return;
        }

        // The first visible check only records the start time. With delayMs 1000 and checks every
        // 100 ms, the report fires on the first check at least 1000 ms after that time.
        if (visibleSinceMs.compareAndSet(-1, System.currentTimeMillis())) {
            return;
        }

        if ((System.currentTimeMillis() - visibleSinceMs.get()) >= (delayMs)) {
            report();
        }
    }
    public void resetVisibleTime() {
        visibleSinceMs.set(-1);
    }

    public void stop() {
        // Setting stopped makes checkState return 3 from now on.
        this.stopped=true;
        VisibilityScheduler.unregister(this);
    }


    public boolean isReported() {
        return reported.get();
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    public void reset() {
        visible.set(false);
        resetVisibleTime();
    }


    public boolean isVisible() {
        return visible.get();
    }

    public void startTracking() {
        // Registration happens only when the flag changes from false to true, so repeated calls
        // don't register twice.
        if (visible.compareAndSet(false, true)) {
            VisibilityScheduler.register(this);
        }
    }


    public void handleEvent(int event) {
        if (event == 4) {
            startTracking();
        } else if (event == 8) {
            reset();
        } else if (event == 9) {
            report();
        } else {
            handleOtherEvent(event);
        }
    }


    public void attachView(View view) {
        if (view != null) {
            // binds the view to this tracker's id
            view.setTag(33554433, getTrackingId());
        }
        // The weak reference doesn't keep the view alive; a null view is still stored and makes
        // checkState return 3.
        viewRef = new WeakReference<>(view);
    }

}
