package com.qq.control.reward;

import androidx.annotation.NonNull;

/**
 * 播放回调
 */
public interface RewardVideoStateListener {

    /**
     * 开始打开前调用的回调
     */
    void onOpen();

    /**
     * 广告被点击
     */
    void onClick();

    /**
     * 获得奖励的回调
     */
    void onUserRewarded(String adName);

    /**
     * 广告关闭播放
     */
    void onClose();

    /**
     * 广告播放完成
     */
    void onComplete(String adName);

    /**
     * 广告播放失败
     */
    void onPlayFailed(@NonNull String error);


}
