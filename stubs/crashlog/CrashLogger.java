/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package crashlog;

public class CrashLogger {
    public static CrashLogger DEFAULT;

    public void debug(String message) {
        throw new UnsupportedOperationException();
    }

    public void warn(String message, Throwable error) {
        throw new UnsupportedOperationException();
    }
}
