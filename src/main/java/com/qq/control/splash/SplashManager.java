/*
 * Drives a single splash ad through its life and reports each step. init loads the implementation
 * by reflection, reads the splash id from preferences and attaches the internal listener;
 * loadSplash requests an ad only after init succeeded. showSplash shows the ad when it is ready,
 * or else turns the last recorded status into a numeric code. The listener callbacks update that
 * shared status, clear the logo and container on the main thread, forward the event to the
 * optional app listener, send a callback message and report an event. showSplashForUnity builds a
 * full-screen host view on the UI thread and blocks until showSplash returns its code.
 */
package com.qq.control.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.qq.control.R;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashManager {
    /**
     * Class loaded in init; if it cannot be loaded or created, init returns early, iSplashAd stays
     * null, loadSplash refuses and showSplash falls through to a status code.
     */
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.splashad.SplashImpl";
    private Class splashClass = null;
    private ISplashAd iSplashAd;
    /**
     * Set only after reflection succeeded and a non-empty splash id was read; showSplash uses it
     * to tell status 3302 from 3303.
     */
    private boolean mInitAdStates;
    /**
     * Set by showSplash and read by the callbacks, so their reports carry the scene of the last
     * show; before any show it is null and the scenes key is left out.
     */
    String mScenes;
    private String mSplashId;

    // 开屏当前请求状态：1未初始化请求 2请求中 3加载成功 4加载失败 5播放中 6已关闭
    int mCurrentInterStatus = 1;

    /**
     * The last container given to showSplash; close, failure and the next Unity show all empty it.
     */
    ViewGroup splashContainer;
    /**
     * Logo view from the Unity layout, made visible only when yIsTClass is false and hidden again
     * on close or failure.
     */
    ImageView splashImage;
    /**
     * Splash view added to the activity by the last Unity show, kept so that the next show can
     * detach it first.
     */
    private View mUnitySplashView;

    /**
     * 开屏广告回调
     * */
    SplashListener splashListener = new SplashListener() {
        @Override
        public void onAdLoad() {
            // Status 3; a later show that still finds isReady false reports 3340.
            mCurrentInterStatus = 3;
            Util_Loggers.LogE("splash 加载成功...");
            if (mSplashStateListener != null) mSplashStateListener.onAdLoad();
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_LOADED");
            // The code -9999 means no code, so the report params hold only the scene and the ad
            // type.
            AdsManager.instance()
                    .baseReport("task","result",true, thinkingTaskParams("",-9999,mScenes));

        }

        @Override
        public void onClick() {
            Util_Loggers.LogE("点击开屏广告");
            if (mSplashStateListener != null) mSplashStateListener.onClick();
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_CLICK");
            AdsManager.instance().baseReport("click","adclick",true, thinkingTaskParams("",-9999,mScenes));

        }

        @Override
        public void onClose() {
            // Status 6; showing again without a new request reports 3330.
            mCurrentInterStatus = 6;
            Util_Loggers.LogE("开屏广告结束..");
            // The view changes are posted to the main looper so they run on the UI thread
            // whichever thread delivers the callback.
            new Handler(Looper.getMainLooper()).post(() -> {
                // 隐藏logo并清空开屏容器
                if (splashImage != null) {
                    splashImage.setVisibility(View.GONE);
                }
                if (splashContainer != null) {
                    splashContainer.removeAllViews();
                }
            });

            if (mSplashStateListener != null) mSplashStateListener.onClose();
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_CLOSE");
            AdsManager.instance()
                    .baseReport("task","adclose",true, thinkingTaskParams("",-9999,mScenes));

        }

        @Override
        public void onFailed(@NonNull String msg) {
            // Status 4; a show made now reports 3350, and the failure message goes into the report
            // as errorcode.
            mCurrentInterStatus = 4;
            Util_Loggers.LogE("开屏加载失败 msg = " + msg);
            new Handler(Looper.getMainLooper()).post(() -> {
                // 隐藏logo并清空开屏容器
                if (splashImage != null) {
                    splashImage.setVisibility(View.GONE);
                }
                if (splashContainer != null) {
                    splashContainer.removeAllViews();
                }
            });

            if (mSplashStateListener != null) mSplashStateListener.onFailed(msg);
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_FAILED");
            AdsManager.instance()
                    .baseReport("task","result",false, thinkingTaskParams(msg,-9999,mScenes));

        }

        @Override
        public void onSplashImpression(@NonNull LtvBean adInfo) {
            // Status 5; a show made while this ad is playing reports 3320.
            mCurrentInterStatus = 5;
            if(mSplashStateListener != null){
                mSplashStateListener.onSplashImpression();
            }

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_IMPRESSION");

            //启动广告上报
            AdsManager.instance().ThinkingTaskEvent(adInfo);

            // The ad info goes to the task event above; this report carries only the scene and ad
            // type.
            AdsManager.instance().baseReport("show","impression",true, thinkingTaskParams("",-9999,mScenes));

        }

    };

    /**
     * 请求开屏广告
     */
    private void requestSplash(Activity activity) {
        // Status 2, so a show made before the result arrives reports 3310; this report passes an
        // empty scene, so it has no scenes key.
        mCurrentInterStatus = 2;// 请求中
        log("请求开屏广告");
        AdsManager.instance().baseReport("task","request",true, thinkingTaskParams("",-9999,""));

        // An exception from the implementation is caught here and the status stays at 2.
        try {
            iSplashAd.requestSplash(activity);
        } catch (Exception e) {
        }
    }

    /**
     * 构建 ThinkingTaskEvent arg1参数
     * */
     final String thinkingTaskParams(String errorType,int code,String scenes){
        // Builds a one-element JSON array; for example ("", 3310, "home") gives an object with
        // code 3310, scenes "home" and ad_type "splash", while an empty string and -9999 leave
        // their keys out.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            if(!TextUtils.isEmpty(errorType)){jsonObject.put("errorcode",errorType);}
            if(code != -9999){jsonObject.put("code",code);}
            if(!TextUtils.isEmpty(scenes)){jsonObject.put("scenes",scenes);}
            jsonObject.put("ad_type","splash");
        }catch (Exception e){
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        jsonArray.put(jsonObject);
        return jsonArray.toString();
    }

    /**
     * 初始化：反射创建开屏实现 并且 绑定接口回调
     *
     */
    public void init() {

        try {
            // Needs an accessible no-argument constructor; any failure here leaves both iSplashAd
            // and mInitAdStates unset.
            Class<?> impClass = Class.forName(INVOKE_CLASS_NAME);
            splashClass = impClass;
            iSplashAd = (ISplashAd) impClass.newInstance();
        } catch (Exception e) {
            log("SplashImpl反射异常 Exception = " + e.toString());
            return;
        }

        // With an empty id, iSplashAd exists but is neither initialised nor given a listener, and
        // mInitAdStates stays false.
        mSplashId = Util_CommPrefers.getAdSplashId();
        if (TextUtils.isEmpty(mSplashId)) {
            log("开屏广告ID不能为空");
            return;
        }
        mInitAdStates = true;
        iSplashAd.init(mSplashId);
        iSplashAd.setSplashListener(splashListener);
    }

    /**
     * 加载 开屏广告
     */
    public void loadSplash(Activity activity) {
        // Requires init to have finished all its steps; otherwise nothing is requested and the
        // status is left unchanged.
        if (iSplashAd == null || !mInitAdStates) {
            log("init失败,请先初始化广告");
            return;
        }
        requestSplash(activity);
    }

    /**
     * 展示开屏广告
     */
    public int showSplash(@NonNull Activity activity, String scenes, ViewGroup container) {
        // The scene and container are stored before the readiness check, so later callbacks report
        // this scene and clear this container.
        mScenes = scenes;
        splashContainer = container;
        AdsManager.instance().baseReport("task","trigger",true, thinkingTaskParams("",-9999,mScenes));

        // A ready ad is shown into the stored container and the method returns 1.
        if (iSplashAd != null && iSplashAd.isReady()) {
            AdsManager.instance().baseReport("task","ready",true, thinkingTaskParams("",1,mScenes));
            iSplashAd.showSplash(activity, splashContainer, mScenes);
            return 1;
        }else {
            int statusCode;
            // Maps the status to a code; for example, calling after loadSplash but before onAdLoad
            // finds status 2 and returns 3310.
            switch (mCurrentInterStatus) {
                case 1 -> {
                    if (mInitAdStates) {
                        statusCode = 3302;
                        log("开屏没有调用手动请求");
                    } else {
                        statusCode = 3303;
                        log("聚合尚未初始化完成");
                    }
                }
                case 2 -> {
                    statusCode = 3310;
                    log("首次开屏广告请求中");
                }
                case 3 -> {
                    statusCode = 3340;
                    log("聚合广告加载成功，实际isReady是false");
                }
                case 4 -> {
                    statusCode = 3350;
                    log("聚合广告刚加载失败，状态请求广告之前过早调用has接口");
                }
                case 5 -> {
                    statusCode = 3320;
                    log("广告正在播放中");
                }
                case 6 -> {
                    statusCode = 3330;
                    log("没有请求下一个,就去show");
                }
                // 3390 covers any value outside 1 to 6.
                default -> statusCode = 3390;
            }
            AdsManager.instance().baseReport("task","ready",false, thinkingTaskParams("",statusCode,mScenes));
            return statusCode;
        }

    }

    //Unity通知调用展示开屏
    public int showSplashForUnity(@NonNull Activity activity, String scenes, boolean yIsTClass) {
        // The code is passed back from the UI thread through the atomic and the latch; if this
        // runs on the UI thread, runOnUiThread runs the task at once, so await does not block.
        AtomicInteger stateCode = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
            activity.runOnUiThread(() -> {

                View splashView = LayoutInflater.from(activity).inflate(R.layout.open_mediation_splash, null, true);
                // Full-size layout params for the splash view added on top of the activity
                // content.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout spContainer = splashView.findViewById(R.id.sp_container);
                splashImage = splashView.findViewById(R.id.iv_logo);

                //展示之前，移除之前缓存的开屏容器中的旧view.
                if(splashContainer!= null){
                    // Empties the container of the previous show before the new one replaces it.
                    splashContainer.removeAllViews();
                }

                if(!yIsTClass){
                    splashImage.setVisibility(View.VISIBLE);
                }

                // Each call adds a full-screen splash view to the activity content, replacing the
                // previous one.
                if (mUnitySplashView != null && mUnitySplashView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mUnitySplashView.getParent()).removeView(mUnitySplashView);
                }
                // The new view is kept so that the next call can detach it; addContentView then
                // lays it over the existing content.
                mUnitySplashView = splashView;
                activity.addContentView(splashView, layoutParams);

                // Shows into the new layout's sp_container, which becomes the stored container.
                int code = showSplash(activity,scenes,spContainer);
                stateCode.set(code);
                done.countDown();
            });

            // If the wait is interrupted, the interrupt flag is restored and the value read may
            // still be 0 when the UI task has not yet run.
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return stateCode.get();
    }

    // Lazy initialization of the singleton instance
    public static final class OmHolder {
        private static final SplashManager INSTANCE = new SplashManager();

        private OmHolder() {
        }
    }

    /**
     * The holder class is initialised on the first call, so the single instance is created then,
     * with the JVM guarding its class initialisation.
     */
    public static SplashManager getInstance() {
        return SplashManager.OmHolder.INSTANCE;
    }

    private void log(Object messages) {
        Util_Loggers.LogE(messages.toString());
    }

    /**
     * Optional app listener; every callback checks it for null, and impressions reach it without
     * the ad info.
     */
    public SplashStateListener mSplashStateListener;

    /**
     * Replaces any earlier listener; null stops the forwarding.
     */
    public void setSplashStateListener(SplashStateListener appStateListener) {
        this.mSplashStateListener = appStateListener;
    }

}
