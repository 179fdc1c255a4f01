/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package div.bind;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LoadTracker implements ReferenceListener {
    public LoadCallback callback;
    public AtomicBoolean finished;
    public AtomicInteger pendingCount;
    public AtomicInteger failedCount;

    public LoadTracker(LoadCallback callback) {
        throw new UnsupportedOperationException();
    }
}
