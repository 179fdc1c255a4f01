/*
 * Maps one value to another by a behavior that an integer kind fixes at construction, and is
 * exposed as a function type so instances can be passed wherever an (Any?) -> Any? is expected.
 * invoke dispatches on kind to casts, number and color conversions, view side effects and Div
 * predicates, and the companion holds shared preset instances. Branches cast their input
 * unchecked, so a value of the wrong type throws instead of returning null.
 */
package app.media

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.parsing.Div
import app.parsing.DivSeparator
import app.parsing.DivValue
import app.parsing.TransitionTrigger
import expressions.NumberParser
import expressions.Parameter
import text.StringConverter
import colors.ColorValue
import images.ImageLoader
import errors.ErrorWithDetail
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

@Suppress("UNCHECKED_CAST")
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(x: Any?): Any? {
        return when (kind) {
            0 -> {
                (x as FirebaseRemoteConfigSettings.Builder).minimumFetchIntervalInSeconds = 3600L
                Unit
            }

            1 -> {
                // Walks up the parents until one of them handles the long click
                var v = x as View
                var consumed = false
                while (!consumed) {
                    val group = v.parent as? ViewGroup
                    // A group with no parent is never asked, so for view→A→root only A gets
                    // performLongClick.
                    if (group == null || group.parent == null) break
                    consumed = group.performLongClick()
                    v = group
                }
                consumed
            }

            // Kinds 2 to 5 go through processorsKey, which dispatches on kind again.
            2 -> processorsKey(x as Div)

            3 -> processorsKey(x as Div)

            4 -> processorsKey(x as Div)

            5 -> processorsKey(x as Div)

            6 -> {
                x as Throwable
                // For ErrorWithDetail, the detail is placed between the dash and the
                // validateSettings text.
                if (x is ErrorWithDetail) {
                    " - " + x.detail + ": " + ImageLoader.validateSettings(x)
                } else {
                    " - " + ImageLoader.validateSettings(x)
                }
            }

            7 -> {
                x as Throwable
                " - " + ImageLoader.validateSettings(x)
            }

            // Clamps negatives to zero: -2.5 gives 0.0 and 3.0 stays 3.0. NaN passes through
            // because NaN < 0 is false.
            8 -> (x as Number).toFloat().let { if (it < 0f) 0f else it }

            9 -> {
                val x = x as RecyclerView
                // Clears the pooled views and resets the translation of attached children. The
                // branch yields Unit.
                x.recycledViewPool.clear()
                x.children.forEach {
                    it.translationX = 0.0f
                    it.translationY = 0.0f
                }
            }

            10 -> (x as Number).toFloat().let { if (it < 0f) 0f else it }

            11 -> StringConverter.asText(x)

            12 -> StringConverter.asText(x)

            13 -> (x as Parameter).run {
                if (isVararg) "vararg " + type else type.name
            }

            14 -> StringConverter.asText(x)

            // Channels come from a packed ARGB int. For 0x80FF4020 this gives alpha 128, red 255,
            // green 64 and blue 32; ushr keeps alpha from turning negative.
            15 -> (x as ColorValue).value ushr 24

            16 -> (x as ColorValue).value and 0xFF

            17 -> (x as ColorValue).value shr 8 and 0xFF

            18 -> (x as ColorValue).value shr 16 and 0xFF

            19 -> StringConverter.asText(x)

            20 -> {
                // Only 0 and 1 map to false and true, and numbers are truncated first, so 1.9
                // gives true and 2.7 gives null. Null or any other non-Boolean type throws.
                if (x is Number) {
                    when (x.toInt()) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                } else x as? Boolean ?: throw ClassCastException("Received value of wrong type")
            }

            21 -> ColorValue.fromInt((x as Number).toInt())

            22 -> (x as Number).toDouble()

            23 -> (x as Number).toLong()

            24 -> {
                val x = x
                // Strings are parsed as colors, ColorValue unwraps to its int, and null passes
                // through.
                when (x) {
                    is String -> NumberParser.parseColor(x)
                    is ColorValue -> x.value
                    null -> null
                    else -> throw ClassCastException("Received value of wrong type")
                }
            }

            25 -> Uri.parse(x as String)

            26 -> (x as Uri).toString()

            27 -> (x as Number).toFloat().let { if (it < 0f) 0f else it }

            28 -> (x as Number).toFloat().let { if (it < 0f) 0f else it }

            else -> x is DivValue
        }
    }

    /**
     * Shared preset instances, one per kind. Kinds 21 and 26 have no preset and are only reachable
     * through the constructor.
     */
    companion object {
        @JvmField
        val MAPPER = ValueMapper(0)

        @JvmField
        val LONG_CLICK_PARENT = ValueMapper(1)

        @JvmField
        val INVOKER = ValueMapper(2)

        @JvmField
        val RESULT = ValueMapper(3)

        @JvmField
        val BODY = ValueMapper(4)

        @JvmField
        val ERROR_CODE = ValueMapper(5)

        @JvmField
        val ERROR_TYPE = ValueMapper(6)

        @JvmField
        val ERROR_MSG = ValueMapper(7)

        @JvmField
        val NON_NEGATIVE_FLOAT = ValueMapper(8)

        @JvmField
        val DELIVERY = ValueMapper(9)

        @JvmField
        val NON_NEGATIVE_FLOAT_2 = ValueMapper(10)

        @JvmField
        val TO_TEXT = ValueMapper(11)

        @JvmField
        val TO_TEXT_2 = ValueMapper(12)

        @JvmField
        val PARAMETER_NAME = ValueMapper(13)

        @JvmField
        val TO_TEXT_3 = ValueMapper(14)

        @JvmField
        val ALPHA = ValueMapper(15)

        @JvmField
        val BLUE = ValueMapper(16)

        @JvmField
        val GREEN = ValueMapper(17)

        @JvmField
        val RED = ValueMapper(18)

        @JvmField
        val TO_TEXT_4 = ValueMapper(19)

        @JvmField
        val NUMBER_TO_BOOLEAN = ValueMapper(20)

        @JvmField
        val TO_DOUBLE = ValueMapper(22)

        @JvmField
        val TO_LONG = ValueMapper(23)

        @JvmField
        val COLOR_TO_INT = ValueMapper(24)

        @JvmField
        val STRING_TO_URI = ValueMapper(25)

        @JvmField
        val NON_NEGATIVE_FLOAT_3 = ValueMapper(27)

        @JvmField
        val NON_NEGATIVE_FLOAT_4 = ValueMapper(28)

        /**
         * Kind 29 has no branch of its own and falls to the else case, the DivValue type test.
         */
        @JvmField
        val IS_DIV_VALUE = ValueMapper(29)
    }

    private fun processorsKey(x: Div): Boolean = when (kind) {
        // Kinds 2 and 4 accept every Div except separators.
        2 -> x !is DivSeparator
        // A Div without a transition-trigger list counts as matching. With a list, it matches only
        // if the list contains STATE_CHANGE.
        3 -> x.value().transitionTriggers?.contains(TransitionTrigger.STATE_CHANGE) ?: true
        4 -> x !is DivSeparator
        else -> x.value().transitionTriggers?.contains(TransitionTrigger.STATE_CHANGE) ?: true
    }
}
