/*
 * Receives interstitial ad outcomes per placement id, meaning load and show success or failure,
 * plus rewards with an amount.
 */
package callback;

public interface InterstitialCallback extends ResultCallback {

    void onInterstitialLoaded(String placementId);

    void onInterstitialLoadFailed(String placementId, String error);

    void onInterstitialShown(String placementId);

    void onInterstitialShowFailed(String placementId, String error);

    void onInterstitialAdRewarded(String rewardPlacementId, int rewardAmount);
}
