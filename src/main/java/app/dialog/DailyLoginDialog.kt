/*
 * Offers the daily login coin reward. The amount comes from RemoteConfig when content is ready and
 * is stored in coinReward. The call-to-action click goes to a ClickDispatcher built with this
 * dialog and 6. Each show and each dismissal logs one event.
 */
package app.dialog

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import analytics.EventLogger
import app.media.ViewUtils
import com.applovin.impl.a.a.ClickDispatcher
import com.zenvovia.tt.R
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.databinding.DialogDailyLoginBinding
import prefs.RemoteConfig

class DailyLoginDialog(home: ActivityHome) : BaseDialog(home) {

    /**
     * Stays 0 until onContentReady reads the remote value.
     */
    var coinReward = 0

    /** A close click dismisses, so the close is logged here once. */
    override fun onDismissed() {
        super.onDismissed()
        EventLogger.logRewardClose(505, "reward_location_daily_login")
    }

    override fun inflateBinding(): ViewBinding {
        return DialogDailyLoginBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Back-key release then calls onCloseClicked, which dismisses, so the close is logged through
     * onDismissed.
     */
    override fun handlesKeyEvents(): Boolean {
        return true
    }

    override fun onContentReady() {
        super.onContentReady()
        // Read once per onCreate, so a later config change does not update texts already set. For
        // example, with 50 coins, tvCoinNum shows "+" before episode_unlock_title_content
        // formatted with 50.
        coinReward = RemoteConfig.usrDailyLoginRewardCoinCnt
        (viewBinding as DialogDailyLoginBinding).tvTitle.text =
            String.format(context.getString(R.string.daily_login_title), context.getString(R.string.app_name))
        (viewBinding as DialogDailyLoginBinding).tvCoinNum.text =
            "+%s".format(context.getString(R.string.episode_unlock_title_content).format(coinReward))
        (viewBinding as DialogDailyLoginBinding).tvCtaContent.text =
            String.format(context.getString(R.string.task_2), coinReward)

        // The reward ad of this placement; its result dismisses the dialog.
        (viewBinding as DialogDailyLoginBinding).llDailyLoginCta.setOnClickListener(ClickDispatcher(this, 6))
    }

    /**
     * onShown runs on every show, so repeated shows each log a show event.
     */
    override fun onShown() {
        super.onShown()
        EventLogger.logRewardShow("reward_location_daily_login")
    }
}
