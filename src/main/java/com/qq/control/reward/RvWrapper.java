/*
 * Wraps a reward-ad implementation that is created by reflection, and forwards each call to it
 * only if that setup succeeded. The callbacks of its listener track the ad's lifecycle in shared
 * fields: mCurrentRvStatus, mAdLastRvStatus, requestTime and mRvLoadStates. They also pass events
 * to optional app listeners and report them with JSON payloads built by thinkingTaskArray and
 * thinkingTaskParams. When a show is requested but no ad is ready, showRewardVideo turns the
 * tracked status into a numeric code. In auto-load mode it then starts another load.
 */
package com.qq.control.reward;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.control.adsmanager.AdCallbackSteps;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.AdLastStatus;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RvWrapper implements INativeRv {
    /**
     * The class is loaded by name at init. If loading fails, mInitAdStates stays false, so every
     * delegating method returns its default and calls nothing.
     */
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.rewardad.RewardImpl";
    private IRvAd iRvAd; //直接调用接口
    /**
     * Set to true only after reflection and instantiation succeed. SingleRvManager copies it once
     * after building this wrapper.
     */
    public boolean mInitAdStates;
    /**
     * True from an onRewardVideoLoaded callback until the next showRewardVideo call, which always
     * clears it.
     */
    private boolean mRvLoadStates; //false
    private boolean mAdAutoLoaded = true; //默认自动请求
    //TKLog中的区分
    private String mFlag = "";
    //添加一个Rv的状态
    private int mCurrentRvStatus = 1;
    /**
     * Lets status 2 tell the first request (LAST_DEFAULT) apart from later ones. Load results
     * change it to LAST_LOADED or LAST_NO_FILL.
     */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;
    /**
     * When true, showRewardVideo skips the status-to-code mapping and the reported load and ad
     * durations are 0.
     */
    private boolean mIsFlows;
    private Class rewardClass = null;
    /**
     * Stamped by onRewardVideoRequest. The load and play-failure callbacks subtract it from the
     * current time to get elapsed milliseconds.
     */
    private long requestTime = 0L;

    public RvWrapper(String adId, boolean isFlows, boolean adAutoLoaded) {
        // Assigned before init, so the auto-load mode is kept even when init returns early.
        mAdAutoLoaded = adAutoLoaded;
        init(adId, isFlows, adAutoLoaded);
    }

    private void init(String adId, boolean isFlows, boolean adAutoLoaded) {
        // A null or empty id returns before any reflection, and the wrapper stays uninitialized.
        if (TextUtils.isEmpty(adId)) {
            log("激励广告ID不能为空");
            return;
        }
        try {
            // newInstance needs an accessible no-arg constructor. Any exception here, including a
            // failed cast to IRvAd, is logged and leaves the wrapper uninitialized.
            rewardClass = Class.forName(INVOKE_CLASS_NAME);
            //单个调用使用
            iRvAd = (IRvAd) rewardClass.newInstance();
        } catch (Exception e) {
            log("RawardImpl反射异常 Exception = " + e.toString());
            return;
        }
        if (iRvAd != null) {
            // The listener is attached right after the implementation's init, so every later
            // callback updates this wrapper's status fields.
            mInitAdStates = true;
            iRvAd.init(adId, adAutoLoaded);
            iRvAd.setRvManagerListener(listener);
            this.mIsFlows = isFlows;
            iRvAd.setIsFlowAd(isFlows);
        } else {
            log("RawardImpl is null");
        }
    }

    /**
     * 激励广告TKTask回调Array参数(日志上报)
     */
    private String thinkingTaskArray(LtvBean ltvBean, String errorCode, String msg, String scenes, int techID, long duration) {
        // Builds a one-element JSON array for load, show and play-failure reports. Optional fields
        // are added only when non-empty. If the mediation type is "max", ad_duration is sent;
        // otherwise ecpm and loadId are sent. Any exception is swallowed before array.put, so the
        // result is then "[]".
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("ad_type", "reward");
            object.put("tech", String.valueOf(techID));
            if (!TextUtils.isEmpty(errorCode)) {
                object.put("errorcode", errorCode);
            }
            if (!TextUtils.isEmpty(msg)) {
                object.put("msg", msg);
            }
            if (!TextUtils.isEmpty(ltvBean.getNetworkName())) {
                object.put("ad_network_name", ltvBean.getNetworkName());
            }
            if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) {
                object.put("instance_id", ltvBean.getAdUnitId());
            }
            if (!TextUtils.isEmpty(ltvBean.getIsBid())) {
                object.put("is_bid", ltvBean.getIsBid());
            }
            if (!ltvBean.getMediationType().equals("max")) {
                object.put("ecpm", ltvBean.getEcpm());
                object.put("loadId", ltvBean.getLoadId());
            }
            if (mIsFlows) {
                object.put("duration", 0L); //加载耗时
            } else {
                // Milliseconds are converted to seconds as a float. For example, 2500 ms is sent
                // as 2.5.
                object.put("duration", ((float)duration / 1000)); //加载耗时
            }
            if (!TextUtils.isEmpty(scenes)) {
                object.put("scenes", scenes);
            }
            //网络平台是max
            if (ltvBean.getMediationType().equals("max")) {
                if (!mIsFlows) {
                    object.put("ad_duration", ltvBean.getAdDuration());
                } else {
                    object.put("ad_duration", 0L);
                }
                if (!TextUtils.isEmpty(ltvBean.getNetworkName())) {
                    object.put("ad_network_name", ltvBean.getNetworkName());
                }
                if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) {
                    object.put("instance_id", ltvBean.getAdUnitId());
                }
            }
            array.put(object);
        } catch (Exception e) {
        }
        return array.toString();
    }

    /**
     * 激励广告TKTask回调Params参数(日志上报)
     */
    private String thinkingTaskParams(String errorCode, int code, String status, String scenes) {
        // The code -9999 means "no code", so that key is left out. status goes under the "tech"
        // key. array.put comes after the catch, so the array always holds the object, even if it
        // is only partly filled.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                object.put("errorcode", errorCode);
            }
            if (code != -9999) { //code是默认值 -9999
                object.put("code", code);
            }
            if (!TextUtils.isEmpty(status)) {
                object.put("tech", status);
            }
            if (!TextUtils.isEmpty(scenes)) {
                object.put("scenes", scenes);
            }
            object.put("ad_type", "reward");
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        array.put(object);
        return array.toString();
    }

    @Override
    public double ecpm() {
        // The delegating getters return fixed defaults when uninitialized: 0 for ecpm and load
        // time, -1 for group, and false for isOKState.
        if (mInitAdStates) return iRvAd.ecpm();
        return 0D;
    }

    @Override
    public double getLoadTime() {
        if (mInitAdStates) return iRvAd.getLoadTime();
        return 0D;
    }

    /**
     * 返回聚合后的组
     */
    @Override
    public int group() {
        if (mInitAdStates) return iRvAd.group();
        return -1;
    }

    //返回广告聚合Rv是否可用
    @Override
    public boolean isOKState() {
        if (mInitAdStates) return iRvAd.isOKState();
        return false;
    }

    @Override
    public void loadRewardVideo(@NonNull Activity activity) {
        log("加载激励广告...");
        if (mInitAdStates) {
            iRvAd.loadRv(activity);
        } else {
            log("广告接入异常..");
        }
    }

    //设置请求的广告组
    @Override
    public void setAdsGroup(@NonNull int adsGroup) {
        if (mInitAdStates) iRvAd.setAdsGroup(adsGroup);
    }

    @Override
    public void setFlag(@NonNull String flag) {
        // The flag is stored before the init check, so log prefixes carry it even when the wrapper
        // is uninitialized.
        mFlag = flag;
        if (mInitAdStates) iRvAd.setFlag(flag);
    }

    /**
     * 广告展示和加载的逻辑
     */
    @Override
    public int showRewardVideo(@NonNull Activity activity, @NonNull String scene) {
        int code = 0;
        //先将参数设置为false
        setmRvLoadStates(false);
        // Returns 1 only if the implementation reports an ad ready. A "ready" event with code 1
        // and the current group as tech is reported first.
        if (mInitAdStates && iRvAd.hasRv()) {
            //激励广告埋点-准备完毕
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("", 1, String.valueOf(iRvAd.group()), scene));
            iRvAd.showRV(activity, scene);
            return 1;
        }
        // Flow ads skip the mapping, so they return 0 when nothing is ready.
        if (!mIsFlows) {
            switch (mCurrentRvStatus) {
                case 1:
                    //聚合广告 还没有请求过
                    if (ismAdAutoLoaded()) {
                        code = 3101;
                        log("自动模式下，聚合尚未初始化完成");
                    } else {
                        // In manual mode, the singleton's init flag decides the code. For example,
                        // if the singleton was initialized but no load was requested, the code is
                        // 3102; otherwise it is 3103.
                        if (SingleRvManager.getInstance().ismInitAdStates()) {
                            code = 3102;
                            log("非自动模式下，激励没有调用手动请求");
                        } else {
                            code = 3103;
                            log("非自动模式下，聚合尚未初始化完成");
                        }
                    }
                    break;
                case 2:
                    //聚合广告正在请求中(重复点击)
                    if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
                        code = 3110;
                        log("首次激励广告请求中");
                    } else {
                        code = 3113;
                    }
                    break;
                case 4:
                    //聚合广告刚加载失败，广告没有填充
                    code = 3150;
                    log("聚合广告刚加载失败，广告没有填充");
                    break;
                case 3:
                    //聚合广告加载成功，但是实际isReady是false
                    code = 3140;
                    log("聚合广告加载成功，实际isReady是false");
                    break;
                case 5:
                    //广告正在播放中
                    code = 3120;
                    log("激励广告正在播放中");
                    break;
                case 6:
                    //激励广告流程走完
                    if (ismAdAutoLoaded()) {
                        code = 3130;
                        log("请求过于频繁，激励广告还没有发起新的请求");
                    } else {
                        code = 3131;
                        log("非自动请求广告模式下，激励没有请求下一个广告");
                    }
                    break;
                // Any status value outside the handled cases maps to 3190.
                default:
                    code = 3190;
                    break;
            }
        }
        // Only failed attempts reach here, because success returned earlier. In auto mode each
        // failed attempt also starts a new load.
        if (ismAdAutoLoaded()) loadRewardVideo(activity);
        return code;
    }

    @Override
    public void loadRewardVideo(@NonNull Activity activity, @Nullable RewardAdLoadListener listener) {
        // A null listener keeps the one already stored. Listeners replace each other and do not
        // accumulate.
        if (null != listener) {
            this.mRewardAdLoadListener = listener;
        }
        loadRewardVideo(activity);
    }

    @Override
    public int showRewardVideo(@NonNull Activity activity, @NonNull String scene, @Nullable RewardVideoStateListener listener) {
        if (null != listener) {
            this.mRewardVideoStateListener = listener;
        }
        return showRewardVideo(activity, scene);
    }

    /**
     * Single slots, so the last listener set wins. The callbacks below check for null before each
     * use.
     */
    private RewardAdLoadListener mRewardAdLoadListener;
    private RewardVideoStateListener mRewardVideoStateListener;

    private void log(Object msg) {
        Util_Loggers.LogE("FLAG===" + mFlag + msg.toString());
    }

    private void setmRvLoadStates(boolean mRvLoadStates) {
        this.mRvLoadStates = mRvLoadStates;
    }

    @Override
    public void clearRv() {
        if (mInitAdStates) iRvAd.clearRv();
    }

    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    public boolean ismRvLoadStates() {
        return mRvLoadStates;
    }

    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener loadListener) {
        if (null != loadListener) {
            this.mRewardAdLoadListener = loadListener;
        }
    }

    /**
     * Receives the implementation's callbacks. Each one updates status fields and notifies app
     * listeners where set, then reports through AdsManager or AdCallbackSteps.
     */
    private final RvManagerListener listener = new RvManagerListener() {
        @Override
        public void onAdUserLtv(@Nullable LtvBean response, @Nullable int tech) {
            log("onAdUserLtv ");
            //调用单次回调埋点
            response.setTech(String.valueOf(tech));
            AdsManager.instance().ThinkingTaskEvent(response);
        }

        @Override
        public void onRewardVideoClick(String adId, String scene, int tech) {
            log("激励广告点击");
            if (mRewardVideoStateListener != null)
                mRewardVideoStateListener.onClick();
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "REWARD_CLICK").baseReport("click",
                    "adclick", true, thinkingTaskParams("", -9999, String.valueOf(tech), scene));
        }

        @Override
        public void onRewardVideoClose(String adId, String scene, int tech) {
            log("onRewardVideoClose");
            // Status 6 makes a later show without a ready ad return 3130 in auto mode or 3131 in
            // manual mode.
            mCurrentRvStatus = 6;
            if (mRewardVideoStateListener != null)
                mRewardVideoStateListener.onClose();
            //针对单独监听的广告回调
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "REWARD_CLOSE").baseReport("task",
                    "adclose", true, thinkingTaskParams("", -9999, String.valueOf(tech), scene));
        }

        @Override
        public void onRewardVideoComplete(String adId, LtvBean response, String scene, int tech) {
        }

        @Override
        public void onRewardVideoLoaded(String adId, LtvBean response, String scene, int tech) {
            // For example, a request stamped at 10000 ms and a load at 12500 ms give 2500 ms,
            // which is reported as 2.5.
            long duration = System.currentTimeMillis() - requestTime;
            setmRvLoadStates(true);
            log("onRewardVideoLoaded" + "分组===" + tech + "ecpm======" + response.getEcpm());
            // Status 3 means a later show that finds no ready ad returns 3140.
            mCurrentRvStatus = 3;
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            if (null != mRewardAdLoadListener) mRewardAdLoadListener.onLoaded();
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "REWARD_LOADED").baseReport("task", "result",
                    true, thinkingTaskArray(response, "", "", scene, tech, duration));
        }

        @Override
        public void onRewardVideoLoadedFailed(String adId, LtvBean response, int errorCode, String errorMsg, String scene, int tech) {
            long duration = System.currentTimeMillis() - requestTime;
            log("onRewardVideoLoadedFailed");
            // Status 4 makes the next unsuccessful show return 3150.
            mCurrentRvStatus = 4;
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            // For example, errorCode 3 with errorMsg "x" gives "code:3msg:x".
            String msg = "code:" + errorCode + "msg:" + errorMsg;
            if (null != mRewardAdLoadListener) mRewardAdLoadListener.onLoadFailed(msg);
            //激励单独回调对接
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "REWARD_FAILED").baseReport("task", "result",
                    false, thinkingTaskArray(response, String.valueOf(errorCode), errorMsg, scene, tech, duration));
        }

        @Override
        public void onRewardVideoPlayFailed(String adId, LtvBean response, int errorCode, String errorMsg, String scene, int tech) {
            // Measured from the last request, not from the show, because requestTime is only
            // stamped on requests.
            long duration = System.currentTimeMillis() - requestTime;
            String msg = " code = " + errorCode + " msg = " + errorMsg;
            log("onRewardVideoPlayFailed" + msg);
            if (mRewardVideoStateListener != null)
                mRewardVideoStateListener.onPlayFailed(msg);
            //激励单独回调对接
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "REWARD_PLAY_ERROR").baseReport("task", "error", false, thinkingTaskArray(response, String.valueOf(errorCode), errorMsg, scene, tech, duration));
        }

        @Override
        public void onRewardVideoRequest(String scene, int tech) {
            //埋点请求
            requestTime = System.currentTimeMillis();
            log("onRewardVideoRequest==" + "是否自动加载广告:" + mAdAutoLoaded);
            // Status 2 means a repeated show during loading returns 3110 or 3113.
            mCurrentRvStatus = 2;
            AdsManager.instance().baseReport("task", "request", true, thinkingTaskParams("", -9999, String.valueOf(tech), scene));
        }

        @Override
        public void onRewardVideoShow(String adId, LtvBean response, String scene, int tech) {
            log("onRewardVideoShow");
            // Status 5 holds until close, so a show attempt in between returns 3120.
            mCurrentRvStatus = 5;
            if (mRewardVideoStateListener != null)
                mRewardVideoStateListener.onOpen();
            //激励单独回调对接
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "REWARD_OPEN").baseReport("show", "impression", true, thinkingTaskArray(response, "", "", scene, tech, 0L));
        }

        @Override
        public void onUserRewarded(String adId, LtvBean extraInfo, String scene, int tech) {
            log("激励广告下发奖励 onUserRewarded");
            String transJsonInfo = "";
            // Defaults are used when extraInfo is null or the keys are absent: isReward becomes
            // the report's success flag, and the app listener receives an empty transaction
            // string.
            boolean isReward = false;
            HashMap<String, Boolean> stringBooleanHashMap = new HashMap<String, Boolean>();
            if (extraInfo != null) {
                Map<String, Object> otherInfoMap = extraInfo.getOtherArgs();
                if (otherInfoMap.containsKey("isReward")) {
                    isReward = (boolean) otherInfoMap.get("isReward");
                }
                if (otherInfoMap.containsKey("TransIdInfo")) {
                    transJsonInfo = ((String) otherInfoMap.get("TransIdInfo"));
                }
            }
            if (mRewardVideoStateListener != null)
                mRewardVideoStateListener.onUserRewarded(transJsonInfo);
            //激励单独回调对接
            AdCallbackSteps.notifyUnity(AdsCallbackCenter.MethodName.Callback, "USER_REWARD").baseReport("task", "rewardcplete",
                    isReward, thinkingTaskParams("", -9999, String.valueOf(tech), scene));
        }
    };
}
