/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package analytics;

import source.PeriodId;
import source.LoadData;
import queue.PeriodQueueTracker;
import events.ListenerEvent;

public class AnalyticsCollectorImpl {
    public Object player;
    public PeriodQueueTracker queueTracker;

    public void onLoadData(int windowIndex, PeriodId periodId, LoadData loadData) {
        throw new UnsupportedOperationException();
    }

    public void onSessionError(int windowIndex, PeriodId periodId, Exception error) {
        throw new UnsupportedOperationException();
    }

    public Object readingEventTime() {
        throw new UnsupportedOperationException();
    }

    public void sendEvent(Object eventTime, int eventId, ListenerEvent event) {
        throw new UnsupportedOperationException();
    }
}
