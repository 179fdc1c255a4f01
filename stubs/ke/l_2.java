/* Stand-in for library internals under minified names (DivKit and kotlin-reflect as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ke;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class l_2 extends Drawable {
    public Bitmap d;
    public boolean g;
}
