/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package orientation;

import android.app.Activity;

public class LazyBoolean {
    public LazyBoolean(Activity activity, int kind) {
        throw new UnsupportedOperationException();
    }

    public boolean get() {
        throw new UnsupportedOperationException();
    }
}
