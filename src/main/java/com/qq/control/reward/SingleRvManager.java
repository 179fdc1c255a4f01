/*
 * Holds one process-wide RvWrapper for the reward placement. It is built from the stored reward ad
 * id as a non-flow ad with flag "1". init must run before loadReward or showRv do anything. showRv
 * refuses calls less than one second after the last accepted one, and reports a trigger event plus
 * a failed "ready" event around the wrapper's show.
 */
package com.qq.control.reward;

import android.app.Activity;

import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleRvManager implements IRvCommon {
    private boolean mInitAdStates;
    /**
     * Read only inside init, so setAdAutoLoaded must be called before init to take effect.
     */
    private boolean mAdAutoLoaded = true;
    private RvWrapper rvWrapper;
    /**
     * The last ecpm read from the wrapper. It is returned unchanged, starting at 0, while no
     * wrapper exists.
     */
    private double adRvMaxECpm = 0;
    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and class initialization
     * makes that creation happen once.
     */
    public static final class OmHolder{
        private static final SingleRvManager INSTANCE = new SingleRvManager();

        private OmHolder(){
        }
    }

    @Override
    public void init() {
        String rewardAdId = Util_CommPrefers.getAdRewardId();
        rvWrapper = new RvWrapper(rewardAdId, false, mAdAutoLoaded);
        rvWrapper.setFlag("1");
        // Copied once. It stays false if the stored id is empty or reflection failed, and later
        // calls then log or return defaults.
        mInitAdStates = rvWrapper.mInitAdStates;
    }

    @Override
    public boolean ismAdAutoLoaded() {
        if (!mInitAdStates) return false;
        return rvWrapper.ismAdAutoLoaded();
    }

    public boolean ismRvLoadStates() {
        // False before init has built the wrapper.
        if (rvWrapper == null)return false;
        return rvWrapper.ismRvLoadStates();
    }

    /**
     * Time of the last accepted show. Because it starts at 0, the first call always passes the
     * throttle.
     */
    private long lastShowTime = 0;

    @Override
    public void loadReward(Activity activity, RewardAdLoadListener loadListener) {
        //获取广告加载类型
        int adLoadType = ConfigurationList.getJsonRootBean().getAds().getAdLoadType();
        if (mInitAdStates) {
            if (adLoadType == 2) rvWrapper.setAdsGroup(-1);
            rvWrapper.loadRewardVideo(activity,loadListener);
        } else {
            Util_Loggers.LogE("请先初始化广告！！！");
        }
    }

    @Override
    public int showRv(Activity activity, String scene, RewardVideoStateListener rewardVideoStateListener) {
        Util_Loggers.LogE("激励广告触发...");
        int code = 0;
        // When uninitialized, this returns 0 and reports nothing.
        if (mInitAdStates) {
            JSONArray ja = new JSONArray();
            JSONObject jo = new JSONObject();
            try {
                jo.put("ad_type", "reward");
                jo.put("scenes", scene);
                ja.put(jo);
                //激励广告埋点-触发
                AdsManager.instance().baseReport("task", "trigger", true, ja.toString());
            } catch (Exception e) {
                Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
            }
            long now = System.currentTimeMillis();
            // For example, a last accepted show at 5000 ms and a call at 5600 ms give 600 < 1000,
            // so the code is 3199. lastShowTime is not updated, so the window counts from the last
            // accepted call.
            if ((now - lastShowTime) < 1000L) {
                //给出对应的code码
                Util_Loggers.LogE("请求频繁...3199");
                code = 3199;
            } else {
                lastShowTime = now;
                code = rvWrapper.showRewardVideo(activity,scene,rewardVideoStateListener);
                // A successful show returns at once, so only failure codes reach the "ready"
                // report below.
                if (code == 1) {
                    return code;
                }
            }
            JSONArray ja_1 = new JSONArray();
            JSONObject jo_1 = new JSONObject();
            try {
                jo_1.put("ad_type", "reward");
                // The tech group is always sent as "1" here, whatever group the wrapper uses.
                jo_1.put("tech", String.valueOf(1));
                jo_1.put("code", code);
                jo_1.put("scenes", scene);
                ja_1.put(jo_1);
                //激励广告埋点-准备完毕
                AdsManager.instance().baseReport("task", "ready", false, ja_1.toString());
            } catch (Exception e) {
                Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
            }
        }
        return code;
    }

    public static SingleRvManager getInstance(){
        return OmHolder.INSTANCE;
    }

    @Override
    public double getAdRvMaxECpm() {
        // Before init, this returns the cached value without touching a wrapper.
        if (rvWrapper == null) return adRvMaxECpm;
        adRvMaxECpm = rvWrapper.ecpm();
        return adRvMaxECpm;
    }

    public boolean ismInitAdStates() {
        return mInitAdStates;
    }

    @Override
    public void setAdAutoLoaded(boolean adAutoLoaded) {
        this.mAdAutoLoaded = adAutoLoaded;
    }

    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener loadListener) {
        // Forwards to the wrapper, which ignores a null listener and keeps the previous one.
        rvWrapper.setRewardAdLoadListener(loadListener);
    }
}
