/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.events;

public class SessionInfo extends h1.l_2 {
    public Long lastEventTime;
    public int interruptionCount;

    public SessionInfo(Long sessionStartTime, Long sessionLastEventTime) {
        throw new UnsupportedOperationException();
    }

    public void save() {
        throw new UnsupportedOperationException();
    }
}
