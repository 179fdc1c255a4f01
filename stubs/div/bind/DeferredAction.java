/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package div.bind;

import android.graphics.Bitmap;

public class DeferredAction implements Runnable {
    public DeferredAction(int kind, Object owner, Bitmap bitmap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }

    public DeferredAction(int kind, Object owner, expressions.ExpressionResolver resolver) {
        throw new UnsupportedOperationException();
    }
}
