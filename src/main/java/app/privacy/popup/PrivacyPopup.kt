/*
 * Full-screen popup that shows the privacy notice with tappable terms and privacy links. Both
 * buttons dismiss it, and dismissal hands off to PopupPermissionListener, which needs host set
 * beforehand.
 */
package app.privacy.popup

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.helper.ActivityHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.PopPrivacyBinding
import java.util.Locale

class PrivacyPopup(val context: Context) : PopupWindow(context) {
    /**
     * Assign this before the popup is dismissed, or the follow-up permission or login step is
     * skipped.
     */
    var host: ActivityHolder? = null

    init {
        setBackgroundDrawable(null)
        isClippingEnabled = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true

        val binding = PopPrivacyBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        val terms = context.getString(R.string.mine_terms)
        val privacy = context.getString(R.string.mine_privacy)
        val appName = context.getString(R.string.app_name)
        // The template is filled with the app name, terms label and privacy label in that order.
        val text = String.format(Locale.ENGLISH, context.getString(R.string.privacy_content), appName, terms, privacy)

        val spannable = SpannableString(text)
        // indexOf finds the first occurrence. Both labels must appear in the formatted text,
        // because -1 would give setSpan an invalid range and it would throw.
        val termsStart = text.indexOf(terms)
        spannable.setSpan(PolicyLinkSpan(this, 0), termsStart, termsStart + terms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFF63E62")), termsStart, termsStart + terms.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        
        val privacyStart = text.indexOf(privacy)
        spannable.setSpan(PolicyLinkSpan(this, 1), privacyStart, privacyStart + privacy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFF63E62")), privacyStart, privacyStart + privacy.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.tvContent.text = spannable
        // Needed for the ClickableSpans to receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight drawn while a link is pressed.
        binding.tvContent.highlightColor = android.graphics.Color.TRANSPARENT
        
        binding.tvPrivacyAgree.setOnClickListener(PopupDismissClickListener(this, 0))
        binding.tvPrivacyLater.setOnClickListener(PopupDismissClickListener(this, 1))
        
        setOnDismissListener(PopupPermissionListener(this))
    }
}
