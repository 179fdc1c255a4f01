/*
 * Assigns this device to A/B experiment groups and stores remote config values once
 * HttpConfigManager reports a successful fetch. The public setAB() first flushes queued result
 * reports and then runs the private ABTest() pass. That pass filters each experiment through
 * isOpen, buckets it with clcABData, records the group, and then stores the remote config entries.
 * If the fetch has not finished, ABTimerStart reposts setAB on the main looper once a second until
 * tryTimes runs out. Groups and config values go into static in-memory maps and Util_CommPrefers;
 * getAB and getRemoteConfigValue read memory first, then preferences.
 */
package com.qq.control;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.constant.Util_Handler;
import com.qq.tools.documentfile.Util_File;
import com.qq.tools.encrypt.Util_GrayRule;
import com.qq.tools.gruoptest.HttpConfigManager;
import com.qq.tools.gruoptest.abBean.AbTest;
import com.qq.tools.gruoptest.abBean.Config;
import com.qq.tools.internal.Util_Time;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ABTest {

    private static final String TAG = "ABTest";
    /**
     * Lazily created by instance(); all callers share this one object and the static maps below.
     */
    private static ABTest ABTestInstance;
    /**
     * Experiment name to group enum name, written only by setAB(name, num) and read before
     * preferences by getAB and getOldAB.
     */
    public static Map<String, String> mABNumbers = new HashMap<String, String>();
    /**
     * Config key to value text, filled by getRemoteConfig and read first by getRemoteConfigValue.
     */
    private static Map<String, String> mapConfig = new HashMap<String, String>();
    private InitAbTestResult initAbTestResult;
    /**
     * Retries left; ABTimerStart decrements before checking, so from 20 the 21st call (value -1)
     * gives up after 20 one-second waits.
     */
    public  int tryTimes = 20;

    /**
     * Created on first need with the main looper, so retries run on the main thread.
     */
    private Util_Handler.HandlerHolder mHandler;
    // 1秒超时的runnable
    private TimeoutRunnable mTimeoutRunnable;
    /**
     * Prefix of the user property key sent for each assigned group, e.g. experiment "x" becomes
     * "ab_x".
     */
    private String ab_StartWords = "ab_";

    /**
     * Experiments registered through changeAbResultNoset; init forces them to noset whenever their
     * group is recomputed and changes.
     */
    private List<String> nowTestName = new ArrayList<String>();

    /**
     * Does nothing unless remote config is enabled or a domain is set. On a successful fetch it
     * cancels any pending retry, assigns every experiment, sends the collected user properties in
     * one call, stores remote config, then fires the callback; otherwise it starts the retry
     * timer.
     */
    private void ABTest() {
        if (ConfigurationList.getJsonRootBean().isEnableConfig() || !TextUtils.isEmpty(ConfigurationList.getJsonRootBean().getDomain())) {
            if (HttpConfigManager.getSingleInstance().isInitABSuccess()) {
                Util_Loggers.LogE("isInitABSuccess拿到网络请求结果！！");
                // Cancelling here stops a queued retry from running this whole pass a second time.
                removeTimeout();
                JSONObject extParam = new JSONObject();
                for (int i = 0; i < HttpConfigManager.getTestConfigBean().getAbTest().size(); i++) {
                    Util_Loggers.LogE("进行abtest校验！！---init");
                    init(HttpConfigManager.getTestConfigBean().getAbTest().get(i), extParam);
                }
                // extParam only gains entries for groups that changed to something other than
                // noset, so an unchanged run sends no properties.
                if (extParam.length() > 0) {
                    QQSDKAnalytics.instance().setUserProperty(extParam, false);
                }
                getRemoteConfig();
                // The callback is optional and fires after every successful pass, so repeated
                // setAB calls can trigger it more than once.
                if (initAbTestResult != null) {
                    initAbTestResult.initAbTestSuccess();
                }
            } else {
                Util_Loggers.LogE("首次获取获取配置为空，开始倒计时等待结果！！");
                ABTimerStart();
            }
        }
    }

    /**
     * 20 * 调用频次设立：进行20次的倒计时
     */
    private void ABTimerStart() {
        //到底倒计时终止，不在继续分组，清空状态数据
        tryTimes = tryTimes - 1;
        if (tryTimes < 0) {
            reportDuration(false, 9998, "time over");
            Util_Loggers.LogE("倒计时次数用完，time over！！");
            removeTimeout();
            return;
        }
        //无网络，支持一次继续请求
        if (HttpConfigManager.getSingleInstance().responseCode == 502) {
            Util_Loggers.LogE("responseCode == 502，我们觉得没网就继续网络请求一次！！");
            ToolsUtil.initAB();
        }

        // Unlike the check in ABTest(), this needs enableConfig itself; with only a domain set, or
        // when responseCode is 9999, no retry is posted and the loop stops.
        if (ConfigurationList.getJsonRootBean().isEnableConfig() && HttpConfigManager.getSingleInstance().responseCode != 9999) {
            Util_Loggers.LogE("首次获取获取配置为空，开始计时！！");
            if (mHandler == null) {
                mHandler = new Util_Handler.HandlerHolder(null, Looper.getMainLooper());
            }
            // Removing the old runnable keeps at most one retry pending.
            if (mTimeoutRunnable != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
            }
            mTimeoutRunnable = new TimeoutRunnable();
            // After one second the runnable calls setAB, which re-enters ABTest() and, if still
            // not ready, comes back here.
            mHandler.postDelayed(mTimeoutRunnable, 1 * 1000);
        }
    }

    /**
     * Inner, non-static class so run() can reach this instance's setAB and tryTimes.
     */
    public class TimeoutRunnable implements Runnable {
        private TimeoutRunnable() {}

        @Override
        public void run() {
            Util_Loggers.LogE( "TimeoutRunnable 1秒超时结束..setAB,第" + tryTimes + "次");
            setAB();
        }
    }

    /**
     * Also nulls the field, so a later ABTimerStart starts from a clean state.
     */
    public void removeTimeout() {
        if (mHandler != null && mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        mTimeoutRunnable = null;
    }

    /**
     * Public entry point. Each queued map's boolean key is logged as the event status with its
     * string as the payload. The list is cleared only if every entry reported without an
     * exception. Any exception from the assignment pass, such as a parse error in isOpen or
     * clcABData, is caught and logged, and that pass ends early.
     */
    public void setAB() {
        /**
         * 最新数据进行数据对比
         */
        if (HttpConfigManager.getSingleInstance().getmABReportList().size() != 0) {
            try {
                for (Map<Boolean, String> data : HttpConfigManager.getSingleInstance().getmABReportList()) {
                    Set<Boolean> ket_set = data.keySet();
                    for (boolean key : ket_set) {
                        Util_Loggers.LogE( "setAB ket = " + key + " _ " + data.get( key ));
                        QQSDKAnalytics.instance().logTaskEventWithPage("abtest", "content", "result", key, data.get(key));
                    }
                }
                HttpConfigManager.getSingleInstance().getmABReportList().clear();
            } catch (Exception e) {
                reportDuration(false, -100, e.getMessage());
                Util_Loggers.LogE("ABTest数据对比异常==" + e);
            }
        }
        try {
            ABTest();
        } catch (Exception e) {
            Util_Loggers.LogE("Config数据分配异常==" + e);
        }
    }

    /**
     * 999 means no override; any other value replaces the computed bucket id, but only when the
     * manifest flag DEBUG_MODEL is true.
     */
    private static int userid = 999;

    /**
     * Assigns one experiment. A group is recomputed only when none is stored yet (getOldAB returns
     * noset) or recover is 1, so without recover a stored group sticks across runs.
     */
    private void init(AbTest abTest, JSONObject extParam) {
        boolean needChange = isOpen(abTest);
        Util_Loggers.LogE("needChange，是否进行abtest校验！！" + needChange);
        if (needChange) {
            String testName = abTest.getExName();
            CommonConstants.ABNums iOld = getOldAB(testName);
            Util_Loggers.LogE("setAB，进行abtest校验！！---init iOld===" + iOld);
            if (CommonConstants.ABNums.noset.equals(iOld) || abTest.getRecover() == 1) {
                // 重新计算分组
                CommonConstants.ABNums iNew = clcABData(abTest);
                // 分组计算发生变化
                if (iOld != iNew) {
                    Util_Loggers.LogE("setAB***start" + testName + iNew);
                    // clcABData has already saved its result to preferences; setAB below
                    // overwrites that with noset for experiments in nowTestName.
                    if (nowTestName.contains(testName)) {
                        iNew = CommonConstants.ABNums.noset;
                    }

                    setAB(testName, iNew);
                    // Only real groups become user properties, e.g. ab_<name> set to the group
                    // enum's name.
                    if (!iNew.equals(CommonConstants.ABNums.noset)) {
                        Util_Loggers.LogE("userAbData.put***start" + testName + iNew);
                        try {
                            extParam.put(ab_StartWords + testName, iNew.name());
                        } catch (Exception e) {
                            Util_Loggers.LogE("userAbData put 异常");
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false as soon as any filter fails. The country filter runs only when both the
     * compare type and the code list are non-empty, and compare types other than EQ and NE pass.
     */
    private boolean isOpen(AbTest abTest) throws NullPointerException {
        Util_Loggers.LogE("下拉到的是====" + abTest.getCountryCode()
                + (("本地的是===") + ToolsUtil.getSystemCountry() + "判断条件==" + abTest.getCountryCompareType()));
        if (!TextUtils.isEmpty(abTest.getCountryCompareType())) {
            String countryCode = abTest.getCountryCode();
            if (!TextUtils.isEmpty(countryCode)) {
                // The local country is wrapped in commas and matched as a substring of the
                // configured list, so ",US," matches ",CN,US," but not "CN,US" with no trailing
                // comma.
                countryCode = "," +  ToolsUtil.getSystemCountry() + ",";
                switch (abTest.getCountryCompareType()) {
                    case "EQ":
                        if (!abTest.getCountryCode().contains( countryCode )) {
                            Util_Loggers.LogE("EQ====" + abTest.getCountryCode() + "EQ===" + countryCode);
                            return false;
                        }
                        break;
                    case "NE":
                        if (abTest.getCountryCode().contains( countryCode )) {
                            Util_Loggers.LogE("NE====" + abTest.getCountryCode() + "NE===" + countryCode);
                            return false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (abTest.getOpen() == 0) {
            return false;
        } else {
            // A new-user-only experiment is skipped once the IS_ABTEST_NEWUEER preference is
            // false; a missing preference counts as true.
            if (abTest.getNewUser() == 1
                    && !Util_CommPrefers.getBoolean(
                    "IS_ABTEST_NEWUEER", true)) {
                return false;
            }
            if (!ConfigurationList.getJsonRootBean().getPlatform().toLowerCase(Locale.ROOT).contains("android")) {
                return false;
            }
            // Versions become major*1000000 + minor*1000 + patch, so "2.10.3" gives 2010003. Fewer
            // than three dot parts on either side, or an empty comparator, skips this filter.
            if (abTest.getVer().length() > 0) {
                String[] ar1 = ToolsUtil.getVersionName().split("\\.");
                if (ar1.length >= 3) {
                    int currentVer = Integer.parseInt(ar1[0]) * 1000000 + Integer.parseInt(ar1[1]) * 1000
                            + Integer.parseInt(ar1[2]);
                    if (abTest.getVerComparator().length() > 0) {
                        String[] openVer = abTest.getVer().split("\\.");
                        if (openVer.length >= 3) {
                            int ver = Integer.parseInt(openVer[0]) * 1000000 + Integer.parseInt(openVer[1]) * 1000
                                    + Integer.parseInt(openVer[2]);
                            switch (abTest.getVerComparator()) {
                                // "less" keeps the experiment only when the app version is
                                // strictly below the configured one; "le" and "ge" include
                                // equality.
                                case "less":
                                    if (currentVer >= ver) {
                                        return false;
                                    }
                                    break;
                                case "greater":
                                    if (currentVer <= ver) {
                                        return false;
                                    }
                                    break;
                                case "eq":
                                    if (currentVer != ver) {
                                        return false;
                                    }
                                    break;
                                case "le":
                                    if (currentVer > ver) {
                                        return false;
                                    }
                                    break;
                                case "ge":
                                    if (currentVer < ver) {
                                        return false;
                                    }
                                    break;
                                case "all":
                                    Util_Loggers.LogE(
                                            "ABTEST版本号不做限制");
                                    break;
                                default:
                                    Util_Loggers.LogE(
                                            "ABTEST版本号不做限制");
                                    break;
                            }
                        }
                    }
                }
            }
            // Substring match: configured "goo" passes for an app channel name containing "goo".
            if (abTest.getChannel().length() > 0) {
                String currentChannel = ToolsUtil.getChannelName();
                if (!currentChannel.contains(abTest.getChannel())) {
                    return false;
                }
            }
            // Start and end dates are "yyyy-MM-dd" strings compared against the current time in
            // milliseconds; an empty string disables that bound.
            if (abTest.getSTime().length() > 0
                    && System.currentTimeMillis() < Util_Time.stringToLong(
                    abTest.getSTime(), "yyyy-MM-dd")) {
                return false;
            }
            if (abTest.getETime().length() > 0
                    && System.currentTimeMillis() > Util_Time.stringToLong(
                    abTest.getETime(), "yyyy-MM-dd")) {
                return false;
            }
        }
        return true;
    }

    /**
     * arg is a comma-separated list of percentages, and the index of the matching slot picks
     * ABNums.values()[i], so slot order follows the enum's declaration order. Whatever is returned
     * is also saved to preferences under the experiment name.
     */
    private CommonConstants.ABNums clcABData(AbTest abTest) {
        boolean isDebug = Util_File.readValueFromManifestForBool(ToolsUtil.getApplication(), "DEBUG_MODEL");
        if (abTest.getArg().length() > 0) {
            String[] openArray = abTest.getArg().split(",");
            String[] groupArray = new String[0];
            if (!TextUtils.isEmpty(abTest.getGroupName())) {
                groupArray = abTest.getGroupArg().split("-");
            }
            // Layered mode needs a group name and a groupArg of exactly two "-" parts; anything
            // else falls back to plain percentage slots.
            if (groupArray.length == 2) {
                int gUserId = Util_GrayRule.getRuleId(abTest.getRandom(), abTest.getGroupName());
                if (getUserid() != 999 && isDebug) {
                    gUserId = getUserid();
                }
                Util_Loggers.LogE("setAB，进行abtest校验！！---clcABData gUserId===" + gUserId);
                int[][] openArrayData = new int[openArray.length][2];
                int tmpMaxNum = 0;
                int tmpMinNun = Integer.parseInt(groupArray[0]);
                int maxNum = Integer.parseInt(groupArray[1]) - tmpMinNun;
                for (int i = 0; i < openArray.length; i++) {
                    // Each slot is a share of the layer range with integer division. With groupArg
                    // "0-50" and arg "50,50": maxNum = 50, slots [0,25) and [25,50), so gUserId 30
                    // gives index 1 and gUserId 60 matches none and becomes noset.
                    tmpMaxNum = tmpMinNun + Integer.parseInt(openArray[i]) * maxNum / 100;
                    openArrayData[i][0] = tmpMinNun;
                    openArrayData[i][1] = tmpMaxNum;
                    tmpMinNun = tmpMaxNum;

                    if (gUserId >= openArrayData[i][0] && gUserId < openArrayData[i][1]) {
                        CommonConstants.ABNums idx = CommonConstants.ABNums.values()[i];
                        Util_CommPrefers.putString(abTest.getExName(), idx.name());
                        Util_Loggers.LogE("setAB，进行abtest校验！！-gUserId--clcABData===" + idx.name());
                        return idx;
                    }
                }
            } else {
                // Here the id comes from the experiment name. The percentages are added
                // cumulatively: arg "20,30" gives [0,20) and [20,50), so userId 35 gives index 1.
                int userId = Util_GrayRule.getRuleId(abTest.getRandom(), abTest.getExName());
                if (getUserid() != 999 && isDebug) {
                    userId = getUserid();
                }
                Util_Loggers.LogE("setAB，进行abtest校验！！---clcABData userId===" + userId);
                int rs = 0;
                for (int i = 0; i < openArray.length; i++) {
                    int re = rs + Integer.parseInt(openArray[i]);
                    if (userId >= rs && userId < re) {
                        CommonConstants.ABNums idx = CommonConstants.ABNums.values()[i];
                        Util_CommPrefers.putString(abTest.getExName(), idx.name());
                        Util_Loggers.LogE("setAB，进行abtest校验！！-userId--clcABData===" + idx.name());
                        return idx;
                    }
                    rs = re;
                }
            }
        }
        // Reached when arg is empty or the id falls outside every slot.
        Util_Loggers.LogE("setAB，进行abtest校验！！---clcABData noset");
        Util_CommPrefers.putString(abTest.getExName(), CommonConstants.ABNums.noset.name());
        return CommonConstants.ABNums.noset;
    }

    /**
     * Created on first call and returned on every later one.
     */
    public static ABTest instance() {
        if (ABTestInstance == null) {
            ABTestInstance = new ABTest();
        }
        return ABTestInstance;
    }

    /**
     * Has no effect on groups already stored until init recomputes them; repeated names are added
     * once.
     */
    public void changeAbResultNoset(String expName) {
        if (!nowTestName.contains(expName)) {
            nowTestName.add(expName);
        }
    }

    /**
     * Memory and preferences both hold the enum name, so getAB finds it after a restart even when
     * the map is empty.
     */
    private void setAB(String name, CommonConstants.ABNums num) {
        if (mABNumbers != null) {
            mABNumbers.put(name, num.name());
        }
        Util_Loggers.LogE("setAB结果===实验名：" + name + "，分组结果：" + mABNumbers.get(name));
        Util_CommPrefers.putString(name, num.name());
    }

    /**
     * If the group is neither in memory nor in preferences, the answer depends on the fetch: noset
     * after a successful fetch, noinit before one.
     */
    public CommonConstants.ABNums getAB(String name) {
        if (mABNumbers != null && mABNumbers.containsKey(name)) {
            return CommonConstants.ABNums.valueOf(mABNumbers.get(name));
        }
        if (!TextUtils.isEmpty(Util_CommPrefers.getStringByKey(name))) {
            return CommonConstants.ABNums.valueOf(Util_CommPrefers.getString(name, ""));
        }
        return HttpConfigManager.getSingleInstance().isInitABSuccess() ? CommonConstants.ABNums.noset : CommonConstants.ABNums.noinit;
    }

    /**
     * Unlike getAB, an unknown experiment is always noset, which init reads as never assigned.
     */
    private CommonConstants.ABNums getOldAB(String name) {
        if (mABNumbers != null && mABNumbers.containsKey(name)) {
            return CommonConstants.ABNums.valueOf(mABNumbers.get(name));
        }
        if (!TextUtils.isEmpty(Util_CommPrefers.getStringByKey(name))) {
            return CommonConstants.ABNums.valueOf(Util_CommPrefers.getString(name, ""));
        }
        return CommonConstants.ABNums.noset;
    }

    private void getRemoteConfig() {
        String defaultValue = "";
        // When the fetch carries no config list, nothing is written and earlier stored values
        // stay.
        if (HttpConfigManager.getTestConfigBean().getConfig() != null) {
            for (int i = 0; i < HttpConfigManager.getTestConfigBean().getConfig().size(); i++) {
                Config config = HttpConfigManager.getTestConfigBean().getConfig().get(i);
                Util_Loggers.LogE( "RemoteConfig，进行RemoteConfig校验！！---init" + config.toString() );
                config.dealWithCondition();
                String configKey = config.getKey();
                // Each config's default value, after dealWithCondition, becomes its stored value.
                // A later entry with the same key overwrites an earlier one. A JSON string is stored
                // as its text, any other value as its JSON.
                Object value = config.getDefault_value();
                defaultValue = value instanceof String ? (String) value : new Gson().toJson(value);
                setMapConfig(configKey, defaultValue);
                Util_Loggers.LogE("RemoteConfig校验结果！！configKey=====" + configKey + "defaultValue=====" + defaultValue);
            }
        } else {
            Util_Loggers.LogE("RemoteConfig请求结果为空！！不进行分配！！");
        }
    }

    /**
     * Stores the value both in memory and in preferences under the config key.
     */
    private void setMapConfig(String configKey, String defaultValue) {
        if (mapConfig != null) {
            mapConfig.put(configKey, defaultValue);
        }
        Util_Loggers.LogE("setRemoteConfig结果===configKey："
                + configKey + "，结果：" + mapConfig.get(configKey));
        Util_CommPrefers.putString(configKey, defaultValue);
    }

    /**
     * Looks in memory, then preferences, else returns "". Until the fetch succeeds the result is
     * "noinit", even if a value was stored by an earlier run.
     */
    public String getRemoteConfigValue(String configKey) {
        String defaultValue = "";
        if (mapConfig != null && mapConfig.containsKey(configKey)) {
            defaultValue = mapConfig.get(configKey);
        } else if (!TextUtils.isEmpty(Util_CommPrefers.getStringByKey(configKey))) {
            defaultValue = Util_CommPrefers.getString(configKey, "");
        }
        return HttpConfigManager.getSingleInstance().isInitABSuccess() ? defaultValue : "noinit";
    }

    public static int getUserid() {
        return userid;
    }

    /**
     * Test hook for the bucket id; see userid for when it applies.
     */
    public static void setUserid(int userid) {
        ABTest.userid = userid;
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setInitAbTestResult(InitAbTestResult initAbTestResult) {
        this.initAbTestResult = initAbTestResult;
    }

    public interface InitAbTestResult {
        void initAbTestSuccess();
    }

    /**
     * 性能监控
     *
     * @param statues 状态
     */
    private void reportDuration(boolean statues, int code, String msg) {
        // Duration runs from the manager's recorded request time to now and is sent in seconds, so
        // 2500 ms becomes 2.5.
        long requestTime = System.currentTimeMillis();
        long duration = requestTime - HttpConfigManager.getSingleInstance().getRequestTime();
        Util_Loggers.LogE("resultStates" + statues + "code" + code + "msg" + msg + "duration" + duration);
        // The payload is a JSON array holding one object with code, msg and duration, e.g. code
        // 9998 when retries run out.
        JSONArray eparamlist = new JSONArray();
        JSONObject params = new JSONObject();
        try {
            params.put("code", code);
            params.put("msg", msg);
            params.put("duration", duration / 1000f);
            eparamlist.put(params);
        } catch (Exception e) {
            Util_Loggers.LogE("jsonput数据异常==" + e);
        }
        QQSDKAnalytics.instance().logTaskEventWithPage("abtest", "content", "result", statues, eparamlist.toString());
    }

    /**
     * Same as setUserid; it changes bucketing only while DEBUG_MODEL is true and the value is not
     * 999.
     */
    public void setRuleId(int ruleId) {
        setUserid(ruleId);
    }
}
