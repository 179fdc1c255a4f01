/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package divtabs;

import android.util.DisplayMetrics;

public class DivTabItem extends com.yandex.div.internal.widget.tabs.i_2 {
    public Item item;
    public DisplayMetrics metrics;
    public Object resolver;

    public static class Item {
        public app.parsing.Div div;
    }
}
