/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package gmsads;

public class RewardedAdPresenter {
    public Listener rewardListener;

    public interface Listener {
        void onUserEarnedReward();
    }
}
