/*
 * Offers the daily login reward beside a doubled amount, both derived from one RemoteConfig count.
 * The call-to-action click goes to a ClickDispatcher built with this dialog and 7. The double icon
 * is animated during setup. Each show and each dismissal logs one event under its own location
 * name.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import analytics.EventLogger
import app.media.ViewUtils
import com.applovin.impl.a.a.ClickDispatcher
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.DialogDailyLoginDoubleBinding
import prefs.RemoteConfig

class DailyLoginDoubleDialog(context: Context) : BaseDialog(context) {

    /** A close click dismisses, so the close is logged here once. */
    override fun onDismissed() {
        super.onDismissed()
        EventLogger.logRewardClose(505, "reward_location_daily_login_double")
    }

    override fun inflateBinding(): ViewBinding {
        return DialogDailyLoginDoubleBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Lets a back-key release close the dialog through onCloseClicked and thus log the close.
     */
    override fun handlesKeyEvents(): Boolean {
        return true
    }

    override fun onContentReady() {
        super.onContentReady()
        // Read once per onCreate. For example, a count of 30 fills tvNormal with 30 and tvDouble
        // with 60 through the same format string.
        val  coin = RemoteConfig.usrDailyLoginRewardCoinCnt
        (viewBinding as DialogDailyLoginDoubleBinding).tv1.text = context.getString(R.string.task_reward_desc).format(coin)
        (viewBinding as DialogDailyLoginDoubleBinding).tvNormal.text = context.getString(R.string.episode_unlock_title_content).format(coin)
        (viewBinding as DialogDailyLoginDoubleBinding).tvDouble.text = context.getString(R.string.episode_unlock_title_content).format(coin * 2)

        (viewBinding as DialogDailyLoginDoubleBinding).llCta.setOnClickListener(ClickDispatcher(this, 7))
        // Started while content is set up, so it runs once per onCreate rather than on each show.
        ViewUtils.shake(context, (viewBinding as DialogDailyLoginDoubleBinding).ivDouble)
    }

    override fun onShown() {
        super.onShown()
        EventLogger.logRewardShow("reward_location_daily_login_double")
    }
}
