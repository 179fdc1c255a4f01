package app.dialog

import com.applovin.impl.a.a.ClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import analytics.EventLogger
import com.zenvovia.tt.databinding.DialogCongratulationBinding

class ExtraRewardDialog(context: Context) : BaseDialog(context) {
    /**
     * Set this before closing, or the close events log 0.
     */
    var day = 0

    private var closeLogged = false

    private fun onExtraRewarded() {
        ClickDispatcher(this, 5).onClick(null)
    }

    /**
     * dismiss() in super also triggers onDismissed; closeLogged keeps it to one log per close.
     */
    override fun onCloseClicked() {
        super.onCloseClicked()
        if (closeLogged) return
        closeLogged = true
        EventLogger.logEvent("click_sign_extra_reward_close",
            "day",
            day
        )
        EventLogger.logRewardClose(505, "reward_location_sign_extra_reward")

    }

    override fun onDismissed() {
        super.onDismissed()
        if (closeLogged) return
        closeLogged = true
        EventLogger.logEvent("click_sign_extra_reward_close",
            "day",
            day
        )
        EventLogger.logRewardClose(505, "reward_location_sign_extra_reward")
    }

    override fun inflateBinding(): ViewBinding {
        return DialogCongratulationBinding.inflate(LayoutInflater.from(context))
    }

    override fun onShown() {
        // The CTA listener is reattached on every show.
        super.onShown()
        closeLogged = false
        (viewBinding as DialogCongratulationBinding).llExtraRewardCta.setOnClickListener {
            onExtraRewarded()
        }
    }
}
