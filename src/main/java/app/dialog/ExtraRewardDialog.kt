/*
 * Shows an extra sign-in reward. The call-to-action runs a ClickDispatcher built with this dialog
 * and 5, and closing logs two events that include day. Back-key handling comes from BaseDialog's
 * default, which is true for this class.
 */
package app.dialog

import com.applovin.impl.a.a.ClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import analytics.EventLogger
import com.zenvovia.tt.databinding.DialogCongratulationBinding

class ExtraRewardDialog(context: Context) : BaseDialog(context) {
    /**
     * Defaults to 0. Set it before dismissal so the close event carries the right day.
     */
    var day = 0

    private fun onExtraRewarded() {
        // Calls onClick directly with a null view instead of through a click.
        ClickDispatcher(this, 5).onClick(null)
    }

    /** A close click dismisses, so the close events are logged here once. */
    override fun onDismissed() {
        super.onDismissed()
        EventLogger.logEvent("click_sign_extra_reward_close",
            "day",
            day
        )
        EventLogger.logRewardClose(505, "reward_location_sign_extra_reward")
    }

    override fun inflateBinding(): ViewBinding {
        return DialogCongratulationBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The click listener is set again on every show.
     */
    override fun onShown() {
        super.onShown()
        (viewBinding as DialogCongratulationBinding).llExtraRewardCta.setOnClickListener {
            onExtraRewarded()
        }
    }
}
