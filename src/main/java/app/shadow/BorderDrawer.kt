/*
 * Holds a reusable path, an anti-aliased stroke paint and bounds for drawing the host's border.
 */
package app.shadow

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class BorderDrawer(val host: RoundedDrawHost) {
    val path = Path()
    val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    val bounds = RectF()

}
