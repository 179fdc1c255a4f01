/*
 * Supplies a view outline in one of two modes chosen by kind. Kind 0 copies the outline of the
 * Chip's drawable, or makes the outline fully transparent when there is none. Any other kind sets
 * a rounded rectangle over the whole view.
 */
package app.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.logging.LogConfig
import app.shadow.RoundedDrawHost
import com.google.android.material.chip.Chip
import kotlin.math.min

class ShapeOutlineProvider(val target: Any?, val kind: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        when (kind) {
            0 -> {
                val drawable = (target as Chip).b
                if (drawable != null) drawable.getOutline(outline!!) else outline!!.setAlpha(0f)
            }
            else -> {
                if (view == null || outline == null) return
                val width = view.width
                val height = view.height
                // Only the first corner radius is read, so all four corners share it.
                val radius = (target as RoundedDrawHost).cornerRadii.first()
                val viewWidth = view.width.toFloat()
                val viewHeight = view.height.toFloat()
                // The corner radius may not exceed half of the smaller side.
                val clampedRadius = if (viewHeight > 0f && viewWidth > 0f) {
                    // For a 100 by 40 view, maxRadius is 20, so a radius of 30 becomes 20.
                    val maxRadius = min(viewHeight, viewWidth) / 2
                    if (radius > maxRadius) {
                        val logLevel = LogConfig.level
                    }
                    min(radius, maxRadius)
                } else {
                    0f
                }
                outline.setRoundRect(0, 0, width, height, clampedRadius)
            }
        }
    }
}
