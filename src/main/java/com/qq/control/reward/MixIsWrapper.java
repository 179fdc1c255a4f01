package com.qq.control.reward;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.ads.interstitialad.InterImpl;
import com.qq.control.adsmanager.AdsManager;
import com.qq.control.interstitial.IInAd;
import com.qq.control.interstitial.IsManagerListener;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.AdLastStatus;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixIsWrapper {
    private IInAd iInAd;
    private boolean mInitAdStates;
    private Class interImplClass = null;
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.interstitialad.InterImpl";
    private String mInAdId = "";
    /**
     * Status set by the callbacks: 1 is the initial state, 2 requesting, 3 loaded, 4 load failed,
     * 5 showing, 6 closed.
     */
    private int mCurrentRvStatus = 1;
    /**
     * Only load outcomes change this (LOADED or NO_FILL), so it stays LAST_DEFAULT until the first
     * request finishes.
     */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;
    /**
     * Set from the loaded bean's eCPM and reset to 0 on show or play failure, so it holds a value
     * only while an ad is loaded and unused.
     */
    private double adInMaxECpm = 0.0;
    /**
     * Never reassigned here, so every report sends "100" as its tech value.
     */
    private int group = 100;
    /**
     * Milliseconds at the last request. Load and play-failure callbacks subtract it to get the
     * elapsed time.
     */
    private long requestTime = 0;

    private RewardAdLoadListener mRewardAdLoadListener;
    private RewardVideoStateListener mRewardVideoStateListener;

    /**
     * The listeners are stored before the id check. With an empty id, iInAd stays null and
     * mInitAdStates stays false, so loading only logs and showing always falls through to a status
     * code.
     */
    public MixIsWrapper(String inAdId, RewardAdLoadListener rewardAdLoadListener, RewardVideoStateListener rewardVideoStateListener) {
        mInAdId = inAdId;
        mRewardAdLoadListener = rewardAdLoadListener;
        mRewardVideoStateListener = rewardVideoStateListener;
        if (TextUtils.isEmpty(mInAdId)) {
            log("插屏广告ID不能为空");
            return;
        }
        Util_Loggers.LogE("混插对象初始化");
        init(mInAdId);
    }

    private void init(String mInAdId) {
        try {
            // Any instantiation exception is caught below and leaves mInitAdStates false, which
            // blocks later loads and shows.
            interImplClass = InterImpl.class;
            iInAd = (IInAd) InterImpl.class.newInstance();
        } catch (Exception e) {
            log(" InterImpl反射异常 Exception = " + e.toString());
            return;
        }
        if (iInAd != null) {
            mInitAdStates = true;
            // The listener must be registered right after init so that every request and load
            // callback reaches this wrapper.
            iInAd.init(mInAdId, false);
            iInAd.setIsManagerListener(listener);
            Util_Loggers.LogE("混插对象初始化成功");
        } else {
            log("InterImpl is null");
        }
    }

    private void log(Object message) {
        Util_Loggers.LogE(message.toString());
    }

    /**
     * Builds a one-element JSON array string for result, impression and error reports. If any put
     * throws, the catch skips the append and the result is "[]".
     */
    private String thinkingTaskArray(LtvBean ltvBean, String errorcode, String msg, String scenes, int group, long requestTime) {
        JSONArray thinkingTaskParams = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("ad_type", "reward");
            jsonObject.put("tech", String.valueOf(group));
            if (!TextUtils.isEmpty(errorcode)) jsonObject.put("errorcode", errorcode);
            if (!TextUtils.isEmpty(msg)) jsonObject.put("msg", msg);
            if (!TextUtils.isEmpty(ltvBean.getNetworkName())) jsonObject.put("ad_network_name", ltvBean.getNetworkName());
            if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) jsonObject.put("instance_id", ltvBean.getAdUnitId());
            if (!TextUtils.isEmpty(ltvBean.getIsBid())) jsonObject.put("is_bid", ltvBean.getIsBid());

            // Converts milliseconds to seconds, for example 2500 becomes 2.5.
            jsonObject.put("duration", requestTime / 1000F);
            if (!TextUtils.isEmpty(scenes)) jsonObject.put("scenes", scenes);
            // Only beans whose mediation type is "max" also get ad_duration.
            if(ltvBean.getMediationType().equals("max")){
                jsonObject.put("ad_duration",ltvBean.getAdDuration());
                if (!TextUtils.isEmpty(ltvBean.getNetworkName())) jsonObject.put("ad_network_name", ltvBean.getNetworkName());
                if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) jsonObject.put("instance_id", ltvBean.getAdUnitId());
            }
            thinkingTaskParams.put(jsonObject);
        } catch (Exception e) {
        }
        return thinkingTaskParams.toString();
    }

    /**
     * Builds the lighter report payload used for request, ready, click, reward and close. A code
     * of -9999 means "omit code".
     */
    private String thinkingTaskParams(String error, int code, String tech, String scenes) {
        JSONArray thinkingTaskParams = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(error)) jsonObject.put("errorcode", error);
            if (code != -9999) jsonObject.put("code", code);
            if (!TextUtils.isEmpty(tech)) jsonObject.put("tech", tech);
            if (!TextUtils.isEmpty(scenes)) jsonObject.put("scenes", scenes);
            jsonObject.put("ad_type", "reward");
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        // The append happens outside the try, so even a partly filled object is still reported.
        thinkingTaskParams.put(jsonObject);
        return thinkingTaskParams.toString();
    }

    /**
     * Single listener shared with iInAd. Every event updates state first, then notifies the reward
     * listeners, then sends the callback message, then reports.
     */
    IsManagerListener listener = new IsManagerListener() {
        @Override
        public void onInterstitialRequest(String scenes) {
            // Start time for the duration that the load and play-failure callbacks compute.
            requestTime = System.currentTimeMillis();
            log("混插对象onInterstitialRequest");
            mCurrentRvStatus = 2;
            AdsManager.instance().baseReport("task", "request", true,
                    thinkingTaskParams("", -9999, String.valueOf(group), scenes));
        }

        @Override
        public void onInterstitialLoaded(LtvBean ltvBean, String scenes) {
            // Elapsed load time, for example a request at 10 000 ms and a load at 12 500 ms give
            // 2500, reported as 2.5 seconds.
            long time = System.currentTimeMillis() - requestTime;
            log("混插对象onInterstitialLoaded");
            // Kept for getAdInMaxECpm until the next show or play failure clears it.
            adInMaxECpm = ltvBean.getEcpm();
            mCurrentRvStatus = 3;
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoaded();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_LOADED");
            AdsManager.instance()
                    .baseReport("task", "result", true,
                            thinkingTaskArray(ltvBean, "", "", scenes, group, time));
        }

        @Override
        public void onInterstitialLoadedFailed(LtvBean ltvBean, int i, String s, String scenes, String scences) {
            long time = System.currentTimeMillis() - requestTime;
            log("混插对象onInterstitialLoadedFailed " + i + s);
            mCurrentRvStatus = 4;
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            // No space separates the parts, so code 2 with message "no fill" gives "code = 2msg =
            // no fill".
            String errorMsg = "code = " + i + "msg = " + s;
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoadFailed(errorMsg);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_FAILED");
            // The report takes its scenes value from the last argument, scences, not from scenes.
            AdsManager.instance()
                    .baseReport("task", "result", false,
                            thinkingTaskArray(ltvBean, String.valueOf(i), s, scences, group, time));
        }

        @Override
        public void onInterstitialShow(LtvBean ltvBean, String scenes) {
            log("混插对象onInterstitialShow");
            // While the status is 5, showInterstitial returns 3120 unless the implementation
            // reports another ad ready.
            mCurrentRvStatus = 5;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onOpen();
            }
            // Clearing the eCPM here makes getAdInMaxECpm return 0 from the moment an ad opens.
            adInMaxECpm = 0;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_OPEN");
            AdsManager.instance()
                    .baseReport("show", "impression", true,
                            thinkingTaskArray(ltvBean, "", "", scenes, group, 0));
        }

        @Override
        public void onInterstitialPlayFailed(LtvBean ltvBean, int i, String s, String wrapper, String scenes) {
            // Play failure leaves mCurrentRvStatus and mAdLastRvStatus unchanged.
            long time = System.currentTimeMillis() - requestTime;
            String errorMsg = " code = " + i + " msg = " + s;
            log("混插对象onInterstitialPlayFailed" + errorMsg);
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onPlayFailed(errorMsg);
            }
            adInMaxECpm = 0;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_PLAY_ERROR");
            AdsManager.instance()
                    .baseReport("task", "error", false,
                            thinkingTaskArray(ltvBean, String.valueOf(i), s, scenes, group, time));
        }

        @Override
        public void onInterstitialClick(String scenes) {
            log("混插对象onInterstitialClick");
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLICK");
            AdsManager.instance()
                    .baseReport("click", "adclick", true,
                            thinkingTaskParams("", -9999, String.valueOf(group), scenes));

        }

        @Override
        public void onInterstitialClose(String scenes) {

            log("混插对象onInterstitialClose");
            // From status 6, showInterstitial returns 3131 until a new request moves the status to
            // 2.
            mCurrentRvStatus = 6;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClose();
                // The interstitial gives no reward event, so each close is treated as a reward
                // with an empty ad name. onComplete is never called by this class.
                mRewardVideoStateListener.onUserRewarded("");
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "USER_REWARD");
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLOSE");
            AdsManager.instance().baseReport("task", "rewardcplete", true,
                    thinkingTaskParams("", -9999, String.valueOf(group), scenes));
            AdsManager.instance().baseReport("task", "adclose", true,
                    thinkingTaskParams("", -9999, String.valueOf(group), scenes));


        }

        @Override
        public void onAdUserLtv(@NonNull LtvBean ltvBean) {
            log("混插对象onAdUserLtv");
            // The bean is retagged as reward with this group, so its revenue event is counted
            // under reward video.
            ltvBean.setAdType("reward");
            ltvBean.setTech(String.valueOf(group));
            AdsManager.instance().ThinkingTaskEvent(ltvBean);
        }
    };

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(Activity activity) {
        log("加载插屏广告...");
        // If init failed, the load request is dropped and only logged, and no listener callback
        // fires.
        if (mInitAdStates) {
            if (iInAd != null) {
                iInAd.loadIs(activity);
            }
        } else {
            log("广告未初始化...");
        }
    }


    /**
     * Returns 1 after starting the show. Otherwise it returns a code from mCurrentRvStatus, for
     * example 3150 right after a failed load (status 4).
     */
    public int showInterstitial(Activity activity, String scenes) {
        if (mInitAdStates && iInAd != null && iInAd.hasIs()) {
            // "ready" is reported before showIs, so it is logged even if the show then fails.
            AdsManager.instance().baseReport("task", "ready", true,
                    thinkingTaskParams("", -9999, String.valueOf(group), scenes));
            iInAd.showIs(activity, scenes);
            return 1;
        } else {
            switch (mCurrentRvStatus) {
                case 1:
                    // Status 1 means no request has started. The answer depends on the manager's
                    // init state: 3102 if it is initialised, else 3103.
                    if (SingleRvManager.getInstance().ismInitAdStates()) {
                        log("非自动模式下，激励没有调用手动请求");
                        return 3102;
                    } else {
                        log("非自动模式下，聚合尚未初始化完成");
                        return 3103;
                    }
                case 3:
                    log("聚合广告加载成功，实际isReady是false");
                    return 3140;
                case 4:
                    log("聚合广告刚加载失败，广告没有填充");
                    return 3150;
                case 2:
                    // Returns 3110 while the very first request is pending, and 3113 once an
                    // earlier load has succeeded or failed.
                    if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
                        log("首次激励广告请求中");
                        return 3110;
                    } else {
                        return 3113;
                    }

                case 5:
                    log("激励广告正在播放中");
                    return 3120;
                case 6:
                    log("非自动请求广告模式下，激励没有请求下一个广告");
                    return 3131;
                // No value other than 1 to 6 is assigned in this class.
                default:
                    return 3190;
            }
        }
    }

    /**
     * Scales the stored eCPM by 6.5, for example 2.0 gives 13.0, and it is 0 after a show.
     */
    public double getAdInMaxECpm() {
        return adInMaxECpm * 6.5;
    }

}
