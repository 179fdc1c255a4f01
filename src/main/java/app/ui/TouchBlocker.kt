package app.ui

import android.view.MotionEvent
import android.view.View

/** Kind 1: a full-screen page takes every touch, so the pages below it get none. */
class TouchBlocker(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent) = true
}
