/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package mediautil;

public class MediaLog {
    public static void warn(String tag, String message) {
        throw new UnsupportedOperationException();
    }

    public static void error(String tag, String message, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
