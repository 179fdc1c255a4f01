/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package queue;

import source.PeriodId;
import playback.TimelinePeriod;
import com.google.common.collect.o0_2;

public class PeriodQueueTracker {
    public Object queue;
    public PeriodId playingPeriodId;
    public PeriodId readingPeriodId;
    public PeriodId currentPeriodId;
    public Object period;

    public static PeriodId findCurrentPeriod(Object player, o0_2<?> queue, PeriodId playing, TimelinePeriod period) {
        throw new UnsupportedOperationException();
    }

    public void updateTimelines(Object timeline) {
        throw new UnsupportedOperationException();
    }
}
