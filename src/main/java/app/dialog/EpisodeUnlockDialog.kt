package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import analytics.EventLogger
import app.media.ViewUtils
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.DialogEpisosdeUnlockByRewardBinding
import prefs.RemoteConfig

class EpisodeUnlockDialog(context: Context) : BaseDialog(context) {

    /** Set by the ad action, whose dismissal is not a close. */
    private var adRequested = false

    /**
     * A close click dismisses, so the close is logged and reported here once. listener may be
     * null, in which case only the log is written.
     */
    override fun onDismissed() {
        super.onDismissed()
        if (adRequested) return
        EventLogger.logRewardClose(505, "reward_location_episode_unlock_coin_reward")
        listener?.onRewardRequested("dialog_episode_ad_close")
    }

    override fun onShown() {
        super.onShown()
        adRequested = false
        (viewBinding as DialogEpisosdeUnlockByRewardBinding).llEpisodeAdAction.setOnClickListener {
            // With no listener set, the tap does nothing and the dialog stays open.
            listener?.let {
                adRequested = true
                dismiss()
                it.onRewardRequested("reward_location_episode_unlock_coin_reward")
            }
        }

        (viewBinding as DialogEpisosdeUnlockByRewardBinding).tvDesc2.text =
            context.getString(R.string.content_2).format(RemoteConfig.episodeRewardCoinCntByRewardAd)
    }

    /**
     * super.show() has already run onShown, so tvDesc2 has its text before show2 runs.
     */
    override fun show() {
        super.show()
        EventLogger.logRewardShow("reward_location_episode_unlock_coin_reward")
        ViewUtils.show((viewBinding as DialogEpisosdeUnlockByRewardBinding).tvTitle)
        ViewUtils.show((viewBinding as DialogEpisosdeUnlockByRewardBinding).tvDesc2)
    }

    override fun inflateBinding(): ViewBinding {
        return DialogEpisosdeUnlockByRewardBinding.inflate(LayoutInflater.from(context))
    }

    override fun handlesKeyEvents(): Boolean {
        return true
    }
}
