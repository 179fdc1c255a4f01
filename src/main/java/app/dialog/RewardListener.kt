package app.dialog

/**
 * The host of a reward dialog: the dialog asks it to show the reward ad of a placement, or hands
 * it an action such as "dialog_episode_ad_close".
 */
interface RewardListener {
    fun onRewardRequested(location: String)
}
