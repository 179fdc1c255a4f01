/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package payload;

public class Payload {
    public Metric metric;

    public static class Metric {
        public boolean includeDeviceInfo() {
            throw new UnsupportedOperationException();
        }

        public String key() {
            throw new UnsupportedOperationException();
        }

        public Object value() {
            throw new UnsupportedOperationException();
        }
    }
}
