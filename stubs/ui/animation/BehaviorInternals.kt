/* Stand-in for members of Material's sheet and scroll behaviors under their minified names (the served library names them otherwise), for library branches that no job reaches. */
package ui.animation

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.Reference

var HideBottomViewOnScrollBehavior<*>.h: Any?
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()

fun BottomSheetBehavior<*>.r(state: Int): Unit = throw UnsupportedOperationException()

val BottomSheetBehavior<*>.U: Reference<*>
    get() = throw UnsupportedOperationException()
