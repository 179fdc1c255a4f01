/*
 * Public entry point for mediated reward video. It is initialised once and loads into the top
 * Activity. It shows by ad name with an int result, exposes the highest reward eCPM and keeps an
 * auto-load flag paired with its setter.
 */
package com.qq.control.reward;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 聚合广告对外接口
 */
public interface IRvCommon {

    void init();

    boolean ismAdAutoLoaded();

    void setAdAutoLoaded(boolean bool);

    void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener);

    /**
     * 加载激励视频广告
     *
     * @param maxActivity        入参为当前MaxActivity，必须为最上层Activity
     */
    void loadReward(@NonNull Activity maxActivity, @Nullable RewardAdLoadListener rewardAdLoadListener);

    int showRv(@NonNull Activity maxActivity, @NonNull String adName, @Nullable RewardVideoStateListener rewardVideoStateListener);

    double getAdRvMaxECpm();
}
