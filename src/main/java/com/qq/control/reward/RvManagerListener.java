/*
 * Callbacks that a reward-video source (see IRvAd.setRvManagerListener) uses to report request,
 * load, failure, show, click, reward, completion, close and revenue events to its manager. Every
 * event carries the source's group. Most events also carry the scene and the LtvBean describing
 * the ad, and failures add a code, a message and an error string.
 */
package com.qq.control.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface RvManagerListener {
    void onRewardVideoLoaded(@Nullable String er, @Nullable LtvBean ltvBean, @NonNull String scenes, @Nullable int group);

    void onRewardVideoLoadedFailed(@Nullable String er, @NonNull LtvBean ltvBean, @NonNull int code, @NonNull String msg, @NonNull String adError, @Nullable int group);

    void onRewardVideoPlayFailed(@Nullable String er, @Nullable LtvBean ltvBean, @NonNull int code, @NonNull String msg, @NonNull String adError, @Nullable int group);

    void onRewardVideoClick(@Nullable String er, @NonNull String scenes, @Nullable int group);

    void onUserRewarded(@NonNull String er, @Nullable LtvBean ltvBean, @NonNull String scenes, @Nullable int group);

    /**
     * The revenue event carries no scenes, only the bean and the group.
     */
    void onAdUserLtv(@Nullable LtvBean ltvBean, @Nullable int group);

    void onRewardVideoComplete(@NonNull String er, @Nullable LtvBean ltvBean, @NonNull String scenes, @Nullable int group);

    void onRewardVideoClose(@Nullable String er, @NonNull String scenes, @Nullable int group);

    void onRewardVideoShow(@Nullable String er, @Nullable LtvBean ltvBean, @NonNull String scenes, @Nullable int group);

    /**
     * A request is reported before any ad exists, so it carries no bean.
     */
    void onRewardVideoRequest(@NonNull String scenes, @Nullable int group);

}
