/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package playback;

public class PlayerImpl {
    public Object analyticsCollector;

    public Object getCurrentTimeline() {
        throw new UnsupportedOperationException();
    }

    public Object videoOutput;
    public ListenerSet listeners;

    public static class ListenerSet {
        public void sendEvent(int eventId, dispatch.ListenerEvent event) {
            throw new UnsupportedOperationException();
        }
    }
}
