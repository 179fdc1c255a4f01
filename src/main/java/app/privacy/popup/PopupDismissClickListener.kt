/*
 * Dismisses the popup for either variant, which then triggers the popup's dismiss listener.
 */
package app.privacy.popup

import android.view.View

class PopupDismissClickListener(
    val popup: PrivacyPopup,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> popup.dismiss()
            else -> popup.dismiss()
        }
    }
}
