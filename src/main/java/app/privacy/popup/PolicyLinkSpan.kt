/*
 * Clickable span that opens the terms page for variant 0 and the privacy page for any other value.
 * It is drawn without an underline, in the paint's link color.
 */
package app.privacy.popup

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.media.AppUtils

class PolicyLinkSpan(
    val popup: PrivacyPopup,
    val variant: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (variant) {
            0 -> AppUtils.openUrl(popup.context, "https://policies.example/term-of-service.html")
            else -> AppUtils.openUrl(popup.context, "https://policies.example/privacy.html")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ds.linkColor
    }
}
