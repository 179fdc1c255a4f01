/*
 * One View.OnTouchListener that routes each touch, by the kind code, to the target it wraps,
 * casting target to the type that kind expects. Kind 0 and the fallback consume a single action
 * each (ACTION_DOWN finishes the activity, ACTION_OUTSIDE dismisses the popup) and return false
 * for anything else. Kinds 1 and 3 hand the whole decision to the target.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.google.android.material.textfield.i_2
import com.vungle.ads.internal.ui.view.MRAIDAdWidget
import popup.DismissiblePopup
import mraid.MraidTouchTarget

class TouchListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                val activity = target as ApsInterstitialActivity
                // A null event fails here with NullPointerException, as it does in kinds 2, 3 and
                // the fallback.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    activity.finish()
                    true
                } else {
                    false
                }
            }
            1 -> (target as ApsAdViewImpl).detectAdClick(event)
            // Kind 2 always returns false, so the event is never consumed here.
            2 -> {
                val touchListenerWithEvent: i_2 = target as i_2
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // The gap since o decides whether m is reset before u() runs: a negative gap
                    // (clock moved back) or one over 300 ms resets it, so a tap 200 ms after the
                    // last leaves m as it was. Afterwards m is set and o is restamped.
                    val l = System.currentTimeMillis() - touchListenerWithEvent.o
                    if (l < 0L || l > 300L) {
                        touchListenerWithEvent.m = false
                    }
                    touchListenerWithEvent.u()
                    touchListenerWithEvent.m = true
                    touchListenerWithEvent.o = System.currentTimeMillis()
                }
                false
            }
            3 -> MRAIDAdWidget.a(target as MraidTouchTarget, v, event!!)
            else -> {
                val dismissiblePopup = target as DismissiblePopup
                if (event!!.action == MotionEvent.ACTION_OUTSIDE) {
                    dismissiblePopup.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

}
