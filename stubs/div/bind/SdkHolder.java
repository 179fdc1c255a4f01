/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package div.bind;

import android.content.Context;

public class SdkHolder {
    public Component component;

    public static class Component {
        public Object appComponent;
    }

    public static class Companion {
        public static SdkHolder getInstance(Context context) {
            throw new UnsupportedOperationException();
        }
    }
}
