/*
 * Wraps one banner slot: it owns the SDK banner object, a container view and a weak reference to
 * the activity. showBanner(boolean) starts a load only when mIsLoadAd says none is running. It
 * builds a top- or bottom-aligned layout and hands off to the UI thread, where the container is
 * attached (for Unity) and loadBanner is called. SDK callbacks come back through the private
 * listener, which reports analytics and reopens the load gate on close or failure. Failed loads
 * are retried every five seconds up to ten times, and a successful load resets that count.
 * hideBanner clears the container and reopens the gate.
 */
package com.qq.control.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.qq.control.adsmanager.AdCallbackSteps;
import com.qq.ads.bannerad.BannerImpl;
import com.qq.ads.rewardad.DispatchRunnable;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.Util_WorkExecutor;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.ActionRunnable;

public class BannerWrapper implements INativeBanner {
    private Class classzz = null;
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.bannerad.BannerImpl";
    private IBannerAd iBannerAd;
    private ViewGroup bannerContainer;
    private BannerAdStateListener mBannerAdStateListener;
    /**
     * 当前的窗口对象
     */
    private WeakReference<Activity> mRefAct;
    private String mBannerId;
    private boolean mIsTop;

    public BannerWrapper(Activity activity, String bannerId) {
        init(activity, bannerId);
    }


    public void init(Activity activity, String bannerId) {
        try {
            classzz = BannerImpl.class;
            // If creation fails, init stops here with no listener registered and iBannerAd unset.
            iBannerAd = (IBannerAd) classzz.newInstance();
        } catch (Exception e) {
            log(" BannerInstance反射异常 Exception = " + e.toString());
            return;
        }
        iBannerAd.setBannerListener(listener);
        mRefAct = new WeakReference<>(activity);
        this.mBannerId = bannerId;
        // An empty id is only logged here; showBanner(ViewGroup) checks it again and refuses to
        // load.
        if (TextUtils.isEmpty(this.mBannerId)) {
            log("banner id 不能为空");
            return;
        }
        log("bannerid=====" + mBannerId);

    }

    /**
     * banner 广告回调
     */
    private final BannerAdListener listener = new BannerAdListener() {

        @Override
        public void onClick() {
            if (mBannerAdStateListener != null) {

                mBannerAdStateListener.onClick();
            }
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "BANNER_CLICK")
                    .baseReport("click", "adclick", true, thinkingTaskParams("banner", ""));

        }

        @Override
        public void onClose() {
            // Closing frees the gate so the next showBanner(boolean) can start a new load.
            mIsLoadAd.set(true);
        }

        @Override
        public void onFailed(String errorCode) {
            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onFailed(errorCode);
            }
            // Reopens the gate so a later showBanner(boolean) can load, then queues a delayed
            // retry.
            mIsLoadAd.set(true);
            onTimeLoadBanner();
        }

        @Override
        public void onError(@NonNull String themeId, @NonNull String code) {

        }

        @Override
        public void onLoaded() {
            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onLoaded();
            }
            // A fill resets the retry budget, so the next run of failures again gets ten retries.
            mCurrentRequestCount = 0;

        }

        @Override
        public void onImpression(LtvBean ltvBean) {

            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onImpression();
            }
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "BANNER_IMPRESSION")
                    .baseReport("show", "impression", true, thinkingTaskParams("banner", ""));
        }

        @Override
        public void onAdUserLtv(@NonNull LtvBean ltvBean) {
            //user Ltv
            AdsManager.instance().ThinkingTaskEvent(ltvBean);
        }

    };

    /**
     * Load gate: true means no load is in progress; showBanner(boolean) flips it to false, and
     * close, failure or hide set it back.
     */
    private AtomicBoolean mIsLoadAd = new AtomicBoolean(true);

    public void onTimeLoadBanner() {
        log("延迟5秒加载banner广告中..." + mCurrentRequestCount);
        // Stops after ten retries in a row: with the count at 10, further failures schedule
        // nothing until onLoaded or setmCurrentRequestCount lowers it.
        if (mCurrentRequestCount >= 10) {
            log("延迟5秒加载banner广告达到十次，不再加载..." + mCurrentRequestCount);
            return;
        }
        Util_WorkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Counted when the delayed task runs, not when it is scheduled.
                mCurrentRequestCount++;
                final Activity activity = mRefAct.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hiding first reopens the gate and clears the old view, so the following
                        // showBanner passes its check and reuses the last top/bottom choice.
                        hideBanner();
                        showBanner(mIsTop);
                    }
                });
            }
        }, 5, TimeUnit.SECONDS);
    }

    private int mCurrentRequestCount = 0;

    /**
     * @param top 是否顶部显示 true则在container上方 false 则在container 底部
     */
    public void showBanner(boolean top) {
        mIsTop = top;
        //只有在没有正在加载的广告时才发起新的加载
        if (mIsLoadAd.get()) {
            mIsLoadAd.set(false);
            // Built once, lazily, as a full-width frame; a container passed later to
            // showBanner(ViewGroup) replaces it.
            if (bannerContainer == null) {
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                bannerContainer = new FrameLayout(mRefAct.get());
                bannerContainer.setLayoutParams(adParams);

            }

            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // Horizontally centered and pinned to the top or bottom edge, depending on top.
            if (mIsTop) {
                adParams.gravity = Gravity.CENTER | Gravity.TOP;
            } else {
                adParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
            }
            // Layout changes must run on the UI thread, so the work is dispatched there with the
            // computed params.
            mRefAct.get().runOnUiThread(new DispatchRunnable(1, this, adParams));

        }
    }

    /**
     * Static entry points that expose the private UI-thread methods to other classes.
     */
    public static void invokeShowBanner(BannerWrapper wrapper, FrameLayout.LayoutParams layoutParams) {
        wrapper.showBannerOnUiThread(layoutParams);
    }

    public static void invokeHideBanner(BannerWrapper wrapper) {
        wrapper.hideBannerOnUiThread();
    }


    private void showBannerOnUiThread(FrameLayout.LayoutParams adParams) {
        if (AdsCallbackCenter.isUnity()) {
            //Unity 通过 addContentView 显示
            if (bannerContainer.getParent() != null) {
                ViewGroup parent = (ViewGroup) bannerContainer.getParent();
                parent.removeView(bannerContainer);
            }
            mRefAct.get().addContentView(bannerContainer, adParams);
        }
        //加入广告控件
        showBanner(bannerContainer);
    }

    /**
     * @param viewGroup banner 广告容器，用于显示广告
     */
    @Override
    @SuppressLint("ResourceType")
    public void showBanner(ViewGroup viewGroup) {
        if (TextUtils.isEmpty(mBannerId)) {
            log("banner id 不能为空");
            return;
        }
        // The given view becomes the container for later hides and Unity attaches.
        bannerContainer = viewGroup;
        log("banner  加载中...");
        iBannerAd.loadBanner(mRefAct.get(), mBannerId, bannerContainer);
    }

    @Override
    public void showBanner(ViewGroup viewGroup, BannerAdStateListener bannerAdStateListener) {
        mBannerAdStateListener = bannerAdStateListener;
        showBanner(viewGroup);
    }

    @Override
    public void hideBanner() {
        // Views may be touched only on the main thread; calls from other threads are posted to the
        // activity's UI thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mRefAct.get().runOnUiThread(new ActionRunnable(this, 19));
        } else {
            hideBannerOnUiThread();
        }
    }

    private void hideBannerOnUiThread() {
        // Reopens the gate before hiding, so the next showBanner(boolean) always issues a fresh
        // load.
        mIsLoadAd.set(true);
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        iBannerAd.hideBanner();
    }

    private void log(Object text) {
        Util_Loggers.LogE(text.toString());
    }

    private String thinkingTaskParams(String args1, String args2) {
        JSONArray thinkingArgs = new JSONArray();
        JSONObject item = new JSONObject();
        try {
            // errorcode is added only for a non-empty second argument: ("banner", "") yields
            // [{"ad_type":"banner"}].
            if (!TextUtils.isEmpty(args2)) {
                item.put("errorcode", args2);
            }
            item.put("ad_type", args1);
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }

        thinkingArgs.put(item);
        return thinkingArgs.toString();
    }

    /**
     * Lets callers reset or change the retry budget used by onTimeLoadBanner.
     */
    public void setmCurrentRequestCount(int currentRequestCount) {
        this.mCurrentRequestCount = currentRequestCount;
    }
}
