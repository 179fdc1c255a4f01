/*
 * Holds the app's one BannerWrapper behind a lazily created singleton; init builds it from the
 * stored banner id.
 */
package com.qq.control.banner;

import android.app.Activity;

import com.qq.tools.savedata.Util_CommPrefers;

public class SingleBannerManager {
    private BannerWrapper bannerWrapper;

    /**
     * Each call replaces the wrapper, so callers holding the old one keep a separate instance;
     * getBannerWrapper returns null until init runs.
     */
    public void init(Activity activity) {
        String adBannerId = Util_CommPrefers.getAdBannerId();
        bannerWrapper = new BannerWrapper(activity, adBannerId);

    }

    /**
     * 获取实例 提供外部调用的方法
     *
     * @return SingleBannerManager 单例
     */
    public static SingleBannerManager getInstance() {
        return SingleBannerManager.OmHolder.INSTANCE;
    }

    public BannerWrapper getBannerWrapper() {
        return bannerWrapper;
    }

    /**
     * 静态内部类实现单例模式
     */
    public static final class OmHolder {
        private static final SingleBannerManager INSTANCE = new SingleBannerManager();

        private OmHolder() {
        }
    }
}
