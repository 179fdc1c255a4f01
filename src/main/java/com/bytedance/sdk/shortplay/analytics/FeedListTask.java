/*
 * Holds the arguments of one feed-list request. When the executor runs it, it marks the metrics
 * queued and starts the readiness wait with a FeedListRequest, which reads these fields. The raw
 * id lists are converted as lists of Long.
 */
package com.bytedance.sdk.shortplay.analytics;

import java.util.List;

final class FeedListTask extends TaskExecutor.NamedTask {
    final RequestMetrics metrics;
    final List categoryIds;
    final List shortPlayIds;
    final int page;
    final int pageSize;
    final ShortPlayApi.FeedListListener listener;

    public FeedListTask(String name, RequestMetrics metrics, List categoryIds, List shortPlayIds, int page, int pageSize, ShortPlayApi.FeedListListener listener) {
        super(name);
        this.metrics = metrics;
        this.categoryIds = categoryIds;
        this.shortPlayIds = shortPlayIds;
        this.page = page;
        this.pageSize = pageSize;
        this.listener = listener;
    }

    @Override
    public void run() {
        metrics.markQueued();
        ShortPlayApi.ensureInitialized(new FeedListRequest(this));
    }
}
