/*
 * Contract for a reward-video ad source that a manager sets up with an ad id, a listener and a
 * group. The manager then loads, checks and shows the source per scene and reads its eCPM, group
 * and load time.
 */
package com.qq.control.reward;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface IRvAd {
    void init(@NonNull String mAdsId, @NonNull boolean isLoadSuccessCallback);

    void setRvManagerListener(@NonNull RvManagerListener rvManagerListener);

    void setIsFlowAd(@NonNull boolean isFlowAd);

    boolean isOKState();

    int group();

    double ecpm();

    double getLoadTime();

    void setFlag(String flag);

    void setAdsGroup(@NonNull int adsGroup);

    /**
     * 加载广告
     *
     * @param activity 最外层的Activity，入参为Activity，请勿随意更改
     */
    void loadRv(@NonNull Activity activity);

    /**
     * 激励视频广告可以播放：true,否则false
     */
    boolean hasRv();

    /**
     * scenes 场景
     */
    void showRV(@NonNull Activity activity, @NonNull String scenes);

    void clearRv();
}
