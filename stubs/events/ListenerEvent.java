/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package events;

import playback.TrackFormat;
import decoder.ReuseEvaluation;

public class ListenerEvent {
    public ListenerEvent(Object eventTime, TrackFormat format, ReuseEvaluation evaluation, int kind) {
        throw new UnsupportedOperationException();
    }
}
