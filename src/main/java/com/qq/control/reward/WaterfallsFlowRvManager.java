/*
 * Keeps a pool of three rewarded-video wrappers filled by a staged loading loop, and shows
 * whichever loaded one pays most. Each refill first loads in group 0 as a probe (DIP or LOOP
 * state). The probe's eCPM is stored in adDIPECpm and picks a price tier, group 1 to 6, for a
 * follow-up real load (DIP_REAL or LOOP_REAL). Load results arrive in rewardAdLoadListener, which
 * moves iRunInWhere on and either reloads at once or arms a 5-second retry when looping is on.
 * showRv stops the timer and shows the top-eCPM ad, or an interstitial from MixIsWrapper if it
 * bids more; a close or play failure restarts the cycle from DIP, and init() must run before
 * loading or showing.
 */
package com.qq.control.reward;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.control.ABTest;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.Util_Handler;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaterfallsFlowRvManager implements IRvCommon {

    /**
     * The holder class creates the single instance lazily on first call, relying on the JVM's
     * class-initialization guarantee.
     */
    public static WaterfallsFlowRvManager getInstance() {
        return WaterfallsFlowRvManager.OmHolder.INSTANCE;
    }

    public static final class OmHolder {
        private static final WaterfallsFlowRvManager INSTANCE = new WaterfallsFlowRvManager();

        private OmHolder() {
        }
    }

    /**
     * 瀑布流 START
     */

    private Util_Handler.HandlerHolder mHandler;
    /**
     * Pending 5-second retry, kept so that a later TimerStart or removeTimeout can cancel it.
     */
    private TimeoutRunnable mTimeoutRunnable;

    /**
     * Searched by every selection method; init replaces it with the three configured wrappers, so
     * it is empty before init.
     */
    private List<RvWrapper> mRvWrapperList = new ArrayList<>();
    private RvWrapper rvWrapper1;
    private RvWrapper rvWrapper2;
    private RvWrapper rvWrapper3;
    /**
     * The wrapper most recently handed a load; onLoaded reads its eCPM as the probe value.
     */
    private RvWrapper nowLoadRV;

    /**
     * Activity from the last loadReward call; timer and listener reloads reuse it.
     */
    private WeakReference<Activity> mRefAct;

    /**
     * Group last given to a wrapper; ClcWhichGroup leaves it unchanged in states it does not
     * handle.
     */
    private int iRunWhichGroup = 0;
    private int iRunInWhere = RunInWhere.RunInWhere_STOP;
    private boolean mInitAdStates;
    /**
     * Enables the timed retries; when false, TimerStart returns at once.
     */
    private boolean bLoop = false;
    private boolean mIsMixInter = false;

    private boolean b2Waterfall = true;

    private RewardAdLoadListener mLoadCallBack;
    private RewardVideoStateListener mRewardVideoStateCallBack;

    private MixIsWrapper mixIsWrapper;

    /**
     * Time of the last accepted showRv call, used to reject calls less than 1000 ms apart.
     */
    private long lastShowTime = 0L;

    /**
     * Set from the last loaded wrapper's eCPM and reset to 0 by TimerStart; it picks the tier for
     * the next real load.
     */
    private double adDIPECpm = 0;//探底数值
    private double adRvMaxECpm = 0;

    private void log(Object msg) {
        Util_Loggers.LogE(msg.toString() + " iRunInWhere=" + iRunInWhere + " ecpm = " + adDIPECpm);
    }

    /**
     * A probe state (DIP, LOOP) is followed by a tiered real load (DIP_REAL, LOOP_REAL). DIP
     * begins a fresh cycle after init or playback, LOOP a timer-driven retry, STOP ends retries
     * and PLAYING marks a show in progress.
     */
    public static class RunInWhere {
        private static final int RunInWhere_STOP = 0;
        private static final int RunInWhere_DIP = 1;
        private static final int RunInWhere_DIP_REAL = 2;
        private static final int RunInWhere_LOOP = 3;
        private static final int RunInWhere_LOOP_REAL = 4;
        private static final int RunInWhere_PLAYING = 100;
    }

    /**
     * Returns the index of the loaded wrapper with the highest eCPM, or -1 if none is loaded. On
     * an exact tie the lower getPriority value wins. iCurPriority holds the current winner's
     * priority.
     */
    private int ClcWhoIsMaxEcpm() {
        int iWhere = -1;
        // Starting at negative infinity lets the first loaded wrapper win even at an eCPM of 0.
        double eCpm = Double.NEGATIVE_INFINITY;
        int iCurPriority = 3;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                int iPriority = getPriority(mRvWrapperList.get(i).group());
                double currentEcpm = mRvWrapperList.get(i).ecpm();
                if (currentEcpm > eCpm) {
                    eCpm = currentEcpm;
                    iCurPriority = iPriority;
                    iWhere = i;
                } else if (currentEcpm == eCpm) {
                    // Example: loaded wrappers in groups 7 and 2, both at eCPM 300, scanned in
                    // that order; group 7 takes the lead at priority 3, then group 2 with priority
                    // 1 replaces it.
                    if (iPriority < iCurPriority) {
                        iCurPriority = iPriority;
                        iWhere = i;
                        log("eCpm相等 iWhere = " + iWhere + " priority = " + iPriority + " ecpm = " + eCpm);
                    }
                }
            }
        }
        return iWhere;
    }

    /**
     * 优先级排序： 1-5>6>其他
     */
    private int getPriority(int group) {
        if (group >= 1 && group <= 5) {
            return 1;
        } else if (group == 6) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Finds the loaded wrapper with the lowest eCPM and returns its index only if selfEcpm beats
     * it: strictly when bLoaded is true, or also on a tie when false. Otherwise, or when nothing
     * is loaded, it returns -1. Example: loaded eCPMs 50 and 120 with selfEcpm 50 give the 50
     * wrapper's index when bLoaded is false and -1 when true.
     */
    private int ClcDipEcpmWinWhich(double selfEcpm, boolean bLoaded) {
        int iDipWinWhich = -1;
        double eCpmDip = Double.MAX_VALUE;
        double iDipLoadTime = 0;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                double currentEcpm = mRvWrapperList.get(i).ecpm();
                double iWhereLoadTime = mRvWrapperList.get(i).getLoadTime();
                if (currentEcpm < eCpmDip) {
                    {
                        eCpmDip = mRvWrapperList.get(i).ecpm();
                        iDipWinWhich = i;
                        iDipLoadTime = iWhereLoadTime;
                    }
                } else if(currentEcpm == eCpmDip){//出现相同ecpm，取时间较长者
                    // On equal eCPM the wrapper with the smaller getLoadTime value is kept.
                    if(iWhereLoadTime < iDipLoadTime){
                        log("eCpm相等 iWhereLoadTime = " + (i) + " iWhereLoadTime = " + iWhereLoadTime);
                        eCpmDip = mRvWrapperList.get(i).ecpm();
                        iDipWinWhich = i;
                        iDipLoadTime = iWhereLoadTime;
                    }
                }
            }
        }
        if (bLoaded ? (selfEcpm > eCpmDip) : (selfEcpm >= eCpmDip)) {
            return iDipWinWhich;
        }
        return -1;
    }

    /**
     * Number of wrappers currently in the loaded state.
     */
    private int ClcHasAdsCount() {
        int iCount = 0;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                iCount = iCount + 1;
            }
        }
        return iCount;
    }

    /**
     * Probe states always load in group 0. Real states map the probe eCPM to a tier: 450 falls in
     * [400, 900) and gives group 3, while 0 gives group 6. A negative value, or any other state,
     * keeps the previous group.
     */
    private int ClcWhichGroup(double adDipEcpm) {
        switch (iRunInWhere) {
            case RunInWhere.RunInWhere_DIP:
            case RunInWhere.RunInWhere_LOOP:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_DIP_REAL:
            case RunInWhere.RunInWhere_LOOP_REAL:
                if (adDipEcpm >= 1800) {
                    iRunWhichGroup = 1;
                } else if (900 <= adDipEcpm && adDipEcpm < 1800) {
                    iRunWhichGroup = 2;
                } else if (400 <= adDipEcpm && adDipEcpm < 900) {
                    iRunWhichGroup = 3;
                } else if (200 <= adDipEcpm && adDipEcpm < 400) {
                    iRunWhichGroup = 4;
                } else if (80 <= adDipEcpm && adDipEcpm < 200) {
                    iRunWhichGroup = 5;
                } else if (0 <= adDipEcpm && adDipEcpm < 80) {
                    iRunWhichGroup = 6;
                }
                break;
        }
        return iRunWhichGroup;
    }

    /**
     * Posted by TimerStart; after 5 seconds it switches to LOOP and starts a new probe load into
     * the pool.
     */
    public class TimeoutRunnable implements Runnable {//查询失败倒计时

        private TimeoutRunnable() {
        }

        @Override
        public void run() {
            removeTimeout();
            iRunInWhere = RunInWhere.RunInWhere_LOOP;
            log("TimeoutRunnable 5秒超时结束..当前状态： RunInWhere.RunInWhere_LOOP");
            loadReward(mRefAct.get(), null);
        }
    }

    /**
     * Forwards load results to the caller's listener, then advances the state machine.
     * MixIsWrapper is given this same listener, so interstitial load events take the same path.
     */
    RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {

        @Override
        public void onLoadFailed(@NonNull String msg) {
            if (mLoadCallBack != null)
                mLoadCallBack.onLoadFailed(msg);
            switch (iRunInWhere) {
                // A failed first probe goes straight to a real load without waiting. Its tier
                // comes from whatever adDIPECpm holds; right after init that is 0, so group 6.
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    loadReward(mRefAct.get(), null);
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    // Other failures wait for the retry timer, which does nothing unless looping
                    // is on.
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
            }
        }

        @Override
        public void onLoaded() {
            if (mLoadCallBack != null)//回调上层告知已加载成功
                mLoadCallBack.onLoaded();
            // Stored before the switch so both the win check and the next real load's tier use it.
            adDIPECpm =  nowLoadRV.ecpm();
            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    // After a fresh-cycle probe, a real load follows only if the probe ties or
                    // beats the cheapest loaded wrapper; otherwise nothing more loads and no timer
                    // is armed.
                    int iDipWinWhich = ClcDipEcpmWinWhich(adDIPECpm, false);
                    log("rvOld和自己对比" + iDipWinWhich + "iDipWinWhich");
                    if (iDipWinWhich > -1) {
                        iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                        loadReward(mRefAct.get(), null);
                    }
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    // In the loop the probe must strictly beat the cheapest loaded wrapper,
                    // otherwise the timer retries.
                    int iDipWinWhich2 = ClcDipEcpmWinWhich(adDIPECpm, true);
                    log("rvOld和自己对比" + iDipWinWhich2 + "iDipWinWhich");
                    if (iDipWinWhich2 > -1) {
                        iRunInWhere = RunInWhere.RunInWhere_LOOP_REAL;
                        loadReward(mRefAct.get(), null);
                    } else {
                        log("探底值太低,不做处理=====TimerStart");
                        TimerStart();
                    }
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
            }
        }
    };


    /**
     * Forwards playback events to the caller's listener; a close or play failure sets DIP and
     * starts a new cycle.
     */
    RewardVideoStateListener rewardVideoStateListener = new RewardVideoStateListener() {
        @Override
        public void onOpen() {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onOpen();
        }

        @Override
        public void onClose() {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onClose();
            log("广告关闭");
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadReward(mRefAct.get(), null);
        }

        @Override
        public void onUserRewarded(String msg) {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onUserRewarded(msg);
        }

        @Override
        public void onComplete(String msg) {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onComplete(msg);
        }

        @Override
        public void onPlayFailed(@NonNull String msg) {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onPlayFailed(msg);
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadReward(mRefAct.get(), null);
        }

        @Override
        public void onClick() {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onClick();
        }
    };

    /**
     * Returns the first wrapper not in the loaded state. When all three are loaded, passing
     * MAX_VALUE makes ClcDipEcpmWinWhich return the cheapest loaded wrapper, so the new load
     * replaces it.
     */
    private RvWrapper getEmptyRvInstance() {
        if (b2Waterfall) {
            int iDipWinWhich = -1;
            for (int i = 0; i < mRvWrapperList.size(); i++) {
                if (!mRvWrapperList.get(i).isOKState()) {
                    iDipWinWhich = i;
                    break;
                }
            }
            if (iDipWinWhich == -1) {
                iDipWinWhich = ClcDipEcpmWinWhich(Double.MAX_VALUE, true);
            }
            if (iDipWinWhich == -1) {
                log( "iDipWinWhich" +iDipWinWhich+ "size======"+mRvWrapperList.size());
            }
            return mRvWrapperList.get(iDipWinWhich);
        } else {
            return mRvWrapperList.get(0);
        }
    }


    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener listener) {
        this.mLoadCallBack = listener;
    }

    @Override
    public void setAdAutoLoaded(boolean isAuto) {
    }

    @Override
    public boolean ismAdAutoLoaded() {
        return true;
    }

    /**
     * Only logs before init. Internal reloads pass null here, so they replace any listener stored
     * by an earlier call.
     */
    @Override
    public void loadReward(Activity activity, RewardAdLoadListener listener) {
        mLoadCallBack = listener;
        if (mInitAdStates) {
            mRefAct = new WeakReference<Activity>(activity);
            nowLoadRV = getEmptyRvInstance();
            if (nowLoadRV != null) {
                nowLoadRV.clearRv();
                iRunWhichGroup = ClcWhichGroup(adDIPECpm);
                // In a DIP_REAL load at the lowest tier, an interstitial load also starts when
                // mixing is on.
                if (mIsMixInter && iRunWhichGroup == 6 && iRunInWhere == RunInWhere.RunInWhere_DIP_REAL)
                    mixIsWrapper.loadInterstitial(activity);
                nowLoadRV.setAdsGroup(iRunWhichGroup);
                nowLoadRV.loadRewardVideo(activity, rewardAdLoadListener);
            } else {
                log("不应该进入这个判断..");
            }
        } else {
            log("不应该进入这个判断..mInitAdStates == false");
        }
    }

    /**
     * Unless isGp() is true, all three wrappers share the first reward ID.
     */
    @Override
    public void init() {

        String adRewardId1 = Util_CommPrefers.getAdRewardId1();
        String adRewardId2 = adRewardId1;
        String adRewardId3 = adRewardId1;
        if (ConfigurationList.getJsonRootBean().isGp()) {
            adRewardId2 = Util_CommPrefers.getAdRewardId2();
            adRewardId3 = Util_CommPrefers.getAdRewardId3();
        }

        mRvWrapperList = new ArrayList<>();

        rvWrapper1 = new RvWrapper(adRewardId1, true, false);
        rvWrapper1.setFlag("1");

        rvWrapper2 = new RvWrapper(adRewardId2, true, false);
        rvWrapper2.setFlag("2");

        rvWrapper3 = new RvWrapper(adRewardId3, true, false);
        rvWrapper3.setFlag("3");


        mRvWrapperList.add(rvWrapper1);
        mRvWrapperList.add(rvWrapper2);
        mRvWrapperList.add(rvWrapper3);

        if (mIsMixInter){
            Util_Loggers.LogE("mIsMixInter==="+mIsMixInter);
            String adInterstitialId1 = Util_CommPrefers.getAdInterstitialId1();
            mixIsWrapper = new MixIsWrapper(adInterstitialId1, rewardAdLoadListener, rewardVideoStateListener);
        }
        

        // Resets the loop so that the first loadReward is a DIP probe with a full retry budget;
        // the handler runs timer callbacks on the main thread.
        iRunInWhere = RunInWhere.RunInWhere_DIP;
        adDIPECpm = 0;
        iTimerRunWhere = TIMER_MAX;
        mHandler = new Util_Handler.HandlerHolder(null, Looper.getMainLooper());
        // loadReward and showRv check this flag and skip their work until init has run.
        mInitAdStates = true;
    }

    /**
     * Returns 1 when an ad is shown. Otherwise it returns 3199 for a call within 1000 ms of the
     * last accepted one, 3192 when the chosen ad does not show, 3190 when none is loaded, and 0
     * before init. Each code other than 1 is reported and starts a fresh DIP load; a shown ad
     * reloads later through onClose or onPlayFailed.
     */
    @Override
    public int showRv(Activity activity, String placement, RewardVideoStateListener listener) {
        Util_Loggers.LogE( "激励广告触发...");
        this.mRewardVideoStateCallBack = listener;

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type", "reward");
            jsonObject.put("scenes", placement);
            jsonArray.put(jsonObject);
            AdsManager.instance().baseReport("task", "trigger", true, jsonArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads"," msg 215 ===== " + e.getMessage());
        }

        if (mInitAdStates) {
            // Cancels any pending retry and restores the budget, so the cycle after playback gets
            // TIMER_MAX attempts.
            TimerStop();
            iRunInWhere = RunInWhere.RunInWhere_PLAYING;
            long tmp = System.currentTimeMillis();
            int errCode = 0;
            // Only accepted calls update lastShowTime. Example: a show accepted at 10000 ms and a
            // tap at 10600 ms differ by 600, below 1000, so the tap gets 3199.
            if (tmp - lastShowTime < 1000L) {
                // 防止快速多次点击播放广告
                log( "请求频繁...3199");
                errCode = 3199;
            } else {
                lastShowTime = tmp;
                // 选出eCpm最高的广告并展示
                int iMaxEcpmID = ClcWhoIsMaxEcpm();
                log( "iMaxEcpmID=========" + iMaxEcpmID);
                if (iMaxEcpmID > -1) {
                    int iRet = 0;
                    // When the interstitial's best price exceeds the top rewarded eCPM, the
                    // interstitial is shown instead; this needs the mixIsWrapper built by init.
                    if (mIsMixInter && mRvWrapperList.get(iMaxEcpmID).ecpm() < mixIsWrapper.getAdInMaxECpm()) {
                        Util_Loggers.LogE( "混插比价===" + mixIsWrapper.getAdInMaxECpm() + "激励最高价格是===" + mRvWrapperList.get(iMaxEcpmID).ecpm());
                        iRet = mixIsWrapper.showInterstitial(activity, placement);
                    } else {
                        iRet = mRvWrapperList.get(iMaxEcpmID).showRewardVideo(activity, placement, rewardVideoStateListener);
                    }
                    if (1 == iRet)
                        return iRet;
                    else
                        errCode = 3192;
                } else {//无广告缓存
                    errCode = 3190;
                }
            }

            jsonArray = new JSONArray();
            jsonObject = new JSONObject();
            try {
                jsonObject.put("ad_type", "reward");
                jsonObject.put("tech", "");
                jsonObject.put("code", errCode);
                jsonArray.put(jsonObject);
                AdsManager.instance().baseReport("task", "ready", false, jsonArray.toString());
            } catch (Exception e) {
                Util_Loggers.LogE("ads"," msg 215 ===== " + e.getMessage());
            }

            // The reload restarts from DIP, the same way as a close or play failure.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadReward(activity, null);

            return errCode;
        } else {
            return 0;
        }
    }

    /**
     * Highest eCPM among the loaded wrappers, or 0 when none is loaded.
     */
    @Override
    public double getAdRvMaxECpm() {
        int i = getInstance().ClcWhoIsMaxEcpm();
        double eCpm = 0;
        if (i > -1) {
            eCpm = mRvWrapperList.get(i).ecpm();
        }
        return eCpm;
    }


    /**
     * Cancels the pending retry if there is one and drops the reference.
     */
    public void removeTimeout(){
        if(mHandler != null && mTimeoutRunnable != null)
            mHandler.removeCallbacks(mTimeoutRunnable);
        mTimeoutRunnable = null;
    }

    /**
     * With looping off, no more loads happen after a real load or a failure until a show ends.
     */
    public void setIsRvLoop(boolean bLoop) {
        this.bLoop = bLoop;
    }

    /**
     * Retries left; set to TIMER_MAX by init and TimerStop, and decremented once per TimerStart.
     */
    private int iTimerRunWhere = -1;
    /**
     * Retry budget; it is 5 until the remote value replaces it once retries run out.
     */
    private int TIMER_MAX = 5;

    /**
     * Example with TIMER_MAX at 5: calls one to five leave 4, 3, 2, 1 and 0, and each posts a
     * retry. The sixth call leaves -1, sets STOP and posts nothing. Each call also resets the
     * probe eCPM to 0.
     */
    private void TimerStart() {
        if (!bLoop) {
            return;
        }
        adDIPECpm = 0;
        log( "当前轮询次数 " + iTimerRunWhere);
        iTimerRunWhere--;
        if (iTimerRunWhere < 0) {
            iRunInWhere = RunInWhere.RunInWhere_STOP;
            // A set sdk_loop_maxTime value becomes the budget from the next TimerStop on; a
            // non-numeric value makes parseInt throw NumberFormatException.
            String valueSdkLoopMaxTime = ABTest.instance().getRemoteConfigValue("sdk_loop_maxTime");
            if (!TextUtils.isEmpty(valueSdkLoopMaxTime) && !valueSdkLoopMaxTime.equals("noinit")) {
                this.TIMER_MAX = Integer.parseInt(valueSdkLoopMaxTime);
            }
        } else {
            // Cancelling first keeps at most one retry pending; mHandler exists only after init.
            if (mTimeoutRunnable != null)
                mHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutRunnable = new TimeoutRunnable();
            mHandler.postDelayed(mTimeoutRunnable, 5000);
        }
    }

    private void TimerStop() {
        iTimerRunWhere = TIMER_MAX;
        removeTimeout();
    }

    /**
     * Must be set before init, because init creates mixIsWrapper only when this flag is on, and
     * loadReward and showRv use it whenever the flag is on.
     */
    public void setmIsMixInter(boolean mIsMixInter) {
        this.mIsMixInter = mIsMixInter;
    }
    /**
     * 瀑布流 END
     */

}
