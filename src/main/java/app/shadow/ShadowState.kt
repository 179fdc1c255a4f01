/*
 * Holds one host's shadow settings: elevation starts at the div_shadow_elevation dimension, colour
 * black and alpha 0.5, alongside a nine-patch and its scale.
 */
package app.shadow

import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import com.yandex.div.R

class ShadowState(val host: RoundedDrawHost) {
    val shadowElevation =
        host.view.context.resources.getDimension(R.dimen.div_shadow_elevation)
    var ninePatch: NinePatch? = null
    var ninePatchScale = 0f
    var elevation = shadowElevation
    var shadowColor = Color.BLACK
    var alpha = 0.5f
    val bounds = Rect()
    val paint = Paint()

}
