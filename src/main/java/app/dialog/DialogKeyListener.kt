/*
 * Logs every key event the dialog receives and turns a back-key release into the dialog's
 * onCloseClicked.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import app.media.ViewUtils

class DialogKeyListener(val dialog: BaseDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        ViewUtils.logWithPrefix("$keyCode ${event.action}", "onKeyCode : ")
        // Only the release of back is consumed. Its press and all other keys return false and get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            this@DialogKeyListener.dialog.onCloseClicked()
            return true
        }
        return false
    }
}
