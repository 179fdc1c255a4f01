/*
 * Animator listener whose actions depend on kind, with target cast to a different type for each
 * kind. Most end actions put things back after a hide or slide animation: clearing a behavior
 * field, moving a bottom or side sheet to state 5 and relaying out its view, or zeroing a view's
 * translation. The one-argument constructor picks kind 7 for a plain View. Kind 1 and any other
 * unlisted kind treat target as a DivStateLayout and run its swipe-out callback, if one is set.
 */
package ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.ViewCompat
import com.airbnb.lottie.y_2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import java.lang.ref.Reference
import motion.TranslationController

/**
 * Common animation listener, supports providing animation [target] and executing action in [onAnimationEnd],
 * the action is selected by [kind]
 */
class ViewAnimationListener(
    val target: Any,
    val kind: Int,
) : AnimatorListenerAdapter() {

    constructor(view: View) : this(view, 7)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> (target as HideBottomViewOnScrollBehavior<*>).h = null
            2 -> {
                val behavior = target as BottomSheetBehavior<*>
                // 5 is the hidden sheet state
                behavior.r(5)
                // The view reference may be absent or already cleared, so relayout runs only while
                // it still holds a view.
                val reference: Reference<*>? = behavior.U
                if (reference != null && reference.get() != null) {
                    (behavior.U.get() as View).requestLayout()
                }
            }
            3 -> {
                y_2.c(target)
                throw NullPointerException()
            }
            4 -> {
                val controller = target as TranslationController
                // The view offset and the controller are both reset to 0, so they agree after the
                // animation.
                controller.view.translationY = 0f
                controller.applyTranslation(0f)
            }
            5 -> {
                val behavior = target as SideSheetBehavior<*>
                // 5 is the hidden sheet state
                behavior.h(5)
                val reference: Reference<*>? = behavior.p
                if (reference != null && reference.get() != null) {
                    (behavior.p.get() as View).requestLayout()
                }
            }
            6 -> (target as ExpandableTransformationBehavior).javaClass
            7 -> {
                val view = target as View
                view.translationY = 0f
                // Removing the clip bounds shows the whole view again once the slide has ended.
                ViewCompat.setClipBounds(view, null)
            }
            else -> {
                (target as DivStateLayout).swipeOutCallback?.invoke()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                y_2.c(target)
                throw NullPointerException()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
