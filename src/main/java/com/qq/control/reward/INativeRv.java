/*
 * Contract for one reward-video ad unit that callers load, show and query for readiness, group,
 * eCPM and load time. The show methods return an int result, and clearRv releases the unit.
 */
package com.qq.control.reward;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface INativeRv {

    void setAdsGroup(@NonNull int adsGroup);

    void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener);

    void loadRewardVideo(@NonNull Activity activity);

    void loadRewardVideo(@NonNull Activity activity, @Nullable RewardAdLoadListener rewardAdLoadListener);

    int showRewardVideo(@NonNull Activity activity, @NonNull String adName);

    int showRewardVideo(@NonNull Activity activity, @NonNull String adName, @Nullable RewardVideoStateListener rewardVideoStateListener);

    boolean isOKState();

    int group();

    double ecpm();

    double getLoadTime();

    void setFlag(@NonNull String flag);


    void clearRv();


}
