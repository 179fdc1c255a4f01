/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package h1;

import android.content.Context;

public class k_2 {
    public static String f(Context context) {
        throw new UnsupportedOperationException();
    }

    public static String e(String path) {
        throw new UnsupportedOperationException();
    }
}
