/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package app.report;

import java.io.File;
import org.json.JSONArray;
import com.facebook.x;

public class ReportStore {
    public static File directory() {
        throw new UnsupportedOperationException();
    }

    public static void upload(String name, JSONArray reports, x callback) {
        throw new UnsupportedOperationException();
    }

    public static void delete(File file) {
        throw new UnsupportedOperationException();
    }

    public static boolean isValid(Thread thread) {
        throw new UnsupportedOperationException();
    }
}
