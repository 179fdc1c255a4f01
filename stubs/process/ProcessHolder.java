/* Stand-in for a library class under a made-up package name: the members that a dispatch class names. No job reaches it. */
package process;

public class ProcessHolder {
    public static void handle(ProcessHolder holder, Object value) {
        throw new UnsupportedOperationException("not available here");
    }
}
