package app.ui

import base.BaseElement
import com.zenvovia.tt.frag.FragShow
import source.SourceElement
import wrapper.ElementWrapper

/**
 * Kinds 0 and 1 show the coin-reward dialog once the purchase panel (0) or the coin panel (1) has
 * closed. Both do nothing when flag is false and return Unit. Any other kind wraps target in an
 * ElementWrapper.
 */
class FragShowAction private constructor(
    val flag: Boolean,
    val target: Any,
    val kind: Int
) : () -> Any {
    constructor(flag: Boolean, show: FragShow, kind: Int) : this(flag, show as Any, kind)
    /**
     * Always kind 2 with flag true, so invoke returns an ElementWrapper. The cast throws unless
     * the source is a BaseElement.
     */
    constructor(source: SourceElement) : this(true, source as Any, 2)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                if (flag) {
                    (target as FragShow).unlockDialog.show()
                }
                Unit
            }
            1 -> {
                if (flag) {
                    (target as FragShow).unlockDialog.show()
                }
                Unit
            }
            else -> ElementWrapper(target as BaseElement, flag)
        }
    }
}
