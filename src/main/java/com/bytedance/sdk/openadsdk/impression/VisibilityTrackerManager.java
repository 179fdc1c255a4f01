/*
 * Static registry of visibility trackers, keyed by a hash of the ad's creative id and log extra.
 * track picks the tracker type and report type from the ad, creates a tracker or reuses the one
 * for the same key, binds the view and starts it. dispatchEvent sends events to the tracker found
 * for an ad. stopTracking stops the tracker, removes it, and stops the scheduler once the map is
 * empty.
 */
package com.bytedance.sdk.openadsdk.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdTypeChecker;
import com.bytedance.sdk.openadsdk.utils.AdTypeUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VisibilityTrackerManager {
    private static final Map<Integer, ViewVisibilityTracker> trackers = new ConcurrentHashMap<>();

    public static void track(View view, AdInfo adInfo, int reportType) {
        if (view == null || adInfo == null || adInfo.isDisabled()) {
            return;
        }

        boolean isSkipStateType = isSkipStateType(adInfo);
        // Skipped ads are tracked with report type -1.
        int trackType = AdTypeChecker.isSkipped(adInfo) ? -1 : reportType;
        ViewVisibilityTracker tracker = getOrCreateTracker(view, adInfo, isSkipStateType, trackType);

        startTracking(tracker);
    }

    private static boolean isSkipStateType(AdInfo adInfo) {
        if (adInfo == null) return false;

        String adType = AdTypeUtils.getAdType(adInfo);

        // Only these three ad types can get the state-driven tracker.
        boolean isFullscreen = "open_ad".equals(adType)
                || "fullscreen_interstitial_ad".equals(adType)
                || "rewarded_video".equals(adType);

        boolean skipted = isFullscreen && !AdTypeChecker.isSkipped(adInfo);

        return skipted
                && adInfo.getInteractionType() != 5
                && AdInfo.isValid(adInfo)
                && adInfo.getExtraData() != null;
    }

    public static Integer getTrackingKey(AdInfo adInfo) {
        // Ads whose concatenated strings are equal share a key, and so share one tracker.
        String key = adInfo.getCreativeId() + adInfo.getLogExtra();
        return key.hashCode();
    }

    public static void untrack(Integer trackingKey) {
        trackers.remove(trackingKey);
    }


    private static ViewVisibilityTracker getOrCreateTracker(View view, AdInfo adInfo, boolean skipStateCheck, int reportType) {
        // A null log extra returns null, and startTracking ignores a null tracker.
        if (view == null || adInfo == null || adInfo.getLogExtra() == null) {
            return null;
        }

        Integer trackingId = getTrackingKey(adInfo);

        // A reused tracker keeps the type and report type it was created with; only its view is
        // replaced.
        if (trackers.containsKey(trackingId)) {
            ViewVisibilityTracker existing = trackers.get(trackingId);
            if (existing != null) {
                // Tagging the new view makes it the one checkState checks against this id.
                existing.attachView(view);
            }
            return existing;
        }

        ViewVisibilityTracker tracker = ViewVisibilityTracker.create(skipStateCheck, trackingId, view, adInfo, reportType);
        trackers.put(trackingId, tracker);
        return tracker;
    }

    private static void startTracking(ViewVisibilityTracker tracker) {
        if (tracker == null) {
            return;
        }

        tracker.startTracking();
    }

    public static void dispatchEvent(AdInfo adInfo, int event) {
        if (adInfo == null || adInfo.getLogExtra() == null) {
            return;
        }

        Integer trackingId = getTrackingKey(adInfo);
        ViewVisibilityTracker tracker = trackers.get(trackingId);

        dispatchEventTo(tracker, event);
    }

    public static void dispatchEventTo(ViewVisibilityTracker tracker, int event) {
        if (tracker == null) return;

        tracker.handleEvent(event);
    }

    public static void stopTracking(AdInfo adInfo) {
        if (adInfo == null || adInfo.getLogExtra() == null) {
            return;
        }

        Integer trackingId = getTrackingKey(adInfo);
        ViewVisibilityTracker tracker = trackers.get(trackingId);
        if (tracker != null) {
            tracker.stop();
        }

        untrack(trackingId);

        // When the last tracker is removed, every scheduled check is stopped.
        if (trackers.size() <= 0) {
            VisibilityScheduler.stopAll();
        }
    }

    public static ViewVisibilityTracker getTracker(Integer trackingId) {
        return trackers.get(trackingId);
    }
}
