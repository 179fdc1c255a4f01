/*
 * Load-result callbacks for reward video, with the failure carrying an error text.
 */
package com.qq.control.reward;

import androidx.annotation.NonNull;

public interface RewardAdLoadListener {
    /**
     * 加载成功回调
     */
    void onLoaded();

    /**
     * @param err 加载失败error
     */
    void onLoadFailed(@NonNull String err);

}
