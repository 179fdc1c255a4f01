/*
 * Records the timings of one HTTP request on the elapsed-realtime clock and sends them to
 * PlayerEventReporter when the request ends. start stores the URL and the request start time.
 * markQueued and markConnected measure from the object's creation, and markResponded measures from
 * start. reportSuccess and reportFailure fill in the total and send the record, but only once
 * start has set a URL. TimedCallback wraps a feed-list listener so that the outcome is recorded
 * before the listener sees it.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.shortplay.api.WELDERIA;

import okhttp3.Request;

public final class RequestMetrics {
    /**
     * elapsedRealtime is monotonic, so changes to the wall clock do not distort these durations.
     */
    private final long createdAt;
    public long queueDuration;
    private long requestStartTime;
    public long responseDuration;
    public long connectDuration;
    public long totalDuration;
    public String url;
    public int errorCode;
    public String errorMessage;

    public RequestMetrics() {
        createdAt = SystemClock.elapsedRealtime();
    }

    public void markQueued() {
        queueDuration = SystemClock.elapsedRealtime() - createdAt;
    }


    public void reportFailure(WELDERIA.ErrorInfo error) {
        // If start never ran, url is empty and the failure is silently dropped. reportSuccess
        // behaves the same way.
        if (TextUtils.isEmpty(url)) return;
        totalDuration = SystemClock.elapsedRealtime() - createdAt;
        errorCode = error.code;
        errorMessage = error.msg;
        PlayerEventReporter.reportRequestMonitor(this);
    }

    public void start(Request request) {
        requestStartTime = SystemClock.elapsedRealtime();
        url = request.url().toString();
    }

    public void markConnected() {
        connectDuration = SystemClock.elapsedRealtime() - createdAt;
    }

    public void markResponded() {
        // Depends on start having run first. Otherwise requestStartTime is 0 and the result is the
        // whole time since boot.
        responseDuration = SystemClock.elapsedRealtime() - requestStartTime;
    }


    public void reportSuccess() {
        if (TextUtils.isEmpty(url)) return;
        totalDuration = SystemClock.elapsedRealtime() - createdAt;
        PlayerEventReporter.reportRequestMonitor(this);
    }


    /**
     * Reports first and then forwards, so the metric is sent even if the delegate throws.
     */
    public static final class TimedCallback<T> implements ShortPlayApi.FeedListListener<T> {
        private final RequestMetrics metrics;
        private final ShortPlayApi.FeedListListener<T> delegate;

        public TimedCallback(ShortPlayApi.FeedListListener<T> delegate, RequestMetrics metrics) {
            this.delegate = delegate;
            this.metrics = metrics;
        }
        @Override
        public void onFail(WELDERIA.ErrorInfo error) {
            metrics.reportFailure(error);
            delegate.onFail(error);
        }

        @Override
        public void onSuccess(WELDERIA.FeedListLoadResult<T> result) {
            metrics.reportSuccess();
            delegate.onSuccess(result);
        }
    }
}
