/*
 * Sends each touch event first to the optional click action and then to the optional gesture
 * detector. The event counts as consumed only when the detector reports it handled, and without a
 * detector the result is false.
 */
package view.binding

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class GestureTouchListener(
  val clickAction: Function2<View, MotionEvent, Unit>?,
   val gestureDetector: GestureDetectorCompat?
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        clickAction?.invoke(v, event)
        return gestureDetector?.onTouchEvent(event) ?: false
    }
}
