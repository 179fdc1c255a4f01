package app.media

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout

fun String.showToast() {
    // Any failure, such as a null cached context, is ignored and no toast appears.
    try {
        Toast.makeText(AppUtils.cachedValue, this, Toast.LENGTH_SHORT).show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

/**
 * Uses system display metrics rather than a view's context, e.g. 8f at density 2.0 gives 16f px.
 */
fun Float.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun ViewGroup.animateAndHide(divMviOverlay: ConstraintLayout?, callback: () -> Unit) {
	// Slides down by its own height over 150 ms; the listener receives this view and the callback.
	val slideUpAnimation = TranslateAnimation(
		Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, 1.0f
	).apply {
		duration = 150
		setAnimationListener(ViewRemovingAnimationListener(this@animateAndHide, callback))
	}
	// If the overlay is null no animation starts, so the callback never runs.
	if (divMviOverlay == this) {
		startAnimation(slideUpAnimation)
	} else {
		divMviOverlay?.startAnimation(slideUpAnimation)
	}
}

fun ViewGroup.animateAndShow(divMviOverlay: ConstraintLayout?) {
	val slideDownAnimation = TranslateAnimation(
		Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, 1.0f,
		Animation.RELATIVE_TO_SELF, 0.0f
	).apply {
		duration = 150
	}
	if (divMviOverlay == this) {
		// Made visible first so the slide in from one height below can be seen.
		show()
		startAnimation(slideDownAnimation)
	} else {
		show()
		divMviOverlay?.startAnimation(slideDownAnimation)
	}
}

@Suppress("unused")
fun Any.logWithPrefix(prefix: String) {
    // no-op
}

/**
 * The same helpers as static calls, the form in which the app's classes call them.
 */
object ViewUtils {
    @JvmStatic
    fun dpToPx(value: Float): Float = value.dpToPx()

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun showToast(text: String) = text.showToast()

    @JvmStatic
    fun logWithPrefix(message: Any, prefix: String = "") = message.logWithPrefix(prefix)

    /** Slides the panel container up into view; the root shows first. */
    @JvmStatic
    fun slideInAnimated(root: View, container: ConstraintLayout) {
        root.show()
        (root as ViewGroup).animateAndShow(container)
    }

    /** Slides the panel container down out of view, then hides the root and runs the callback. */
    @JvmStatic
    fun slideOutAnimated(root: View, container: ConstraintLayout, callback: (() -> Any?)?) {
        (root as ViewGroup).animateAndHide(container) { callback?.invoke() }
    }

    /** Shakes the view from side to side, to draw the eye to it. */
    @JvmStatic
    fun shake(context: Context, view: View) {
        val distance = 6f.dpToPx()
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -distance, distance, -distance, distance, 0f)
            .setDuration(400)
            .start()
    }
}
