/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package crashlytics;

public class CoreBreadcrumbHandler {
    public Core core;

    public static class Core {
        public long startTime;
        public Controller controller;
    }

    public static class Controller {
        public Worker backgroundWorker;
    }

    public static class Worker {
        public Object submit(Runnable task) {
            throw new UnsupportedOperationException();
        }
    }
}
