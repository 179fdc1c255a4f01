/*
 * Holds one shared Paint and one insertion-ordered map as static state.
 */
package app.ui.views;

import android.graphics.Paint;

import java.util.LinkedHashMap;

public abstract class PaintCache {
    public static final Paint paint = new Paint();
    public static final LinkedHashMap cache = new LinkedHashMap();
}
