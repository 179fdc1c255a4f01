/*
 * Wraps a single Rect that is allocated once and reused through a final field.
 */
package app.ui.views;

import android.graphics.Rect;

public final class RectHolder {
    public final Rect bounds = new Rect();
}
