/*
 * Eases animation progress by linear interpolation between evenly spaced samples in a table.
 */
package app.animation

import android.view.animation.Interpolator
import kotlin.math.min

abstract class LookupInterpolator(val table: FloatArray) : Interpolator {

    val step = 1f / (table.size - 1)

    final override fun getInterpolation(input: Float) = when {
        input <= 0f -> 0f
        input >= 1f -> 1f
        else -> {
            // With 5 entries, input 0.6 gives idx 2, blending table[2] and table[3] by 0.4.
            val idx = min((input * (table.size - 1)).toInt(), table.size - 2)
            val a = idx * step
            val f = table[idx]
            f + ((input - a) / step) * (table[idx + 1] - f)
        }
    }
}
