package app.ui

import android.app.Activity
import android.view.Gravity
import android.widget.PopupWindow

/** Shows the privacy popup over the activity's content (kind 16). */
class PrivacyPopupShower(private val kind: Int, private val popup: PopupWindow, private val activity: Activity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        }
    }
}
