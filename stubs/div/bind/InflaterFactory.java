/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package div.bind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class InflaterFactory implements LayoutInflater.Factory2 {
    public InflaterFactory(Context context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        throw new UnsupportedOperationException();
    }
}
