/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package app.report;

import java.io.File;

public class Report {
    public File file;

    public Report(File file) {
        throw new UnsupportedOperationException();
    }

    public Report(String message, String stack) {
        throw new UnsupportedOperationException();
    }

    public boolean isValid() {
        throw new UnsupportedOperationException();
    }

    public void send() {
        throw new UnsupportedOperationException();
    }
}
