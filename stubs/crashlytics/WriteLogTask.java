/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package crashlytics;

public class WriteLogTask implements Runnable {
    public WriteLogTask(CoreBreadcrumbHandler.Controller controller, long timestamp, String message) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
