/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package images;

public class ImageLoader {
    public static String validateSettings(Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static Object forActivity(android.app.Activity activity) {
        throw new UnsupportedOperationException();
    }
}
