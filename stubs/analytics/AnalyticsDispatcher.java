/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package analytics;

public class AnalyticsDispatcher {
    public Object newEventContext() {
        throw new UnsupportedOperationException();
    }

    public void dispatch(Object eventContext, int eventId, Object event) {
        throw new UnsupportedOperationException();
    }
}
