package com.qq.control

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.qq.attribution.DkAttribution
import com.qq.attribution.bean.ReportBean
import com.qq.control.adsmanager.AdsManager
import com.qq.control.banner.BannerAdStateListener
import com.qq.control.interstitial.InterstitialAdStateListener
import com.qq.control.natives.NativeLoadListener
import com.qq.control.natives.NativeStateListener
import com.qq.control.reward.RewardVideoStateListener
import com.qq.control.splash.SplashListener
import com.qq.control.splash.SplashManager
import com.qq.tools.AdsCallbackCenter
import com.qq.tools.encrypt.Util_GrayRule
import com.qq.tools.gruoptest.HttpConfigManager
import com.qq.tools.gruoptest.abBean.AbTest
import com.qq.tools.gruoptest.abBean.CompreCondition
import com.qq.tools.gruoptest.abBean.Config
import com.qq.tools.gruoptest.abBean.TestConfigBean
import com.qq.tools.obtainconfig.configBean.ConfigurationList
import com.qq.tools.savedata.Util_CommPrefers
import com.unity3d.player.UnityPlayer
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import testsupport.OneShotServer
import testsupport.until
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class QQSDKTest {
    companion object {
        /** The layer starts once per process, as in the app; later tests find it started. */
        var adsStarted: Boolean? = null
    }

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun boot(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        QQSDKInit.instance().init(app)
        val activity = activity()
        if (adsStarted == null) {
            QQSDKInit.instance().initAnalytics()
            QQSDKInit.instance().initAttribution(app)
            QQSDKInit.instance().startAttribution(activity)
            QQSDKInit.instance().initAds(activity) { adsStarted = it }
            until { adsStarted != null }
            // The rewarded ad and the interstitial load themselves once the ads start.
            until { AdsManager.instance().rvLoadStates && interstitialLoaded() }
        }
        return activity
    }

    private fun interstitialLoaded() = AdsManager.instance().inMaxEcpm.toDouble() > 0

    /** Lets the ads' own follow-up loads finish within the test that started them. */
    @After
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun thinking(): ThinkingAnalyticsSDK =
        ThinkingAnalyticsSDK.sharedInstance(RuntimeEnvironment.getApplication(), "tb_shortdramas", "")

    private class Events : RewardVideoStateListener, InterstitialAdStateListener, BannerAdStateListener,
        NativeStateListener, NativeLoadListener {
        val seen = CopyOnWriteArrayList<String>()
        override fun onOpen() { seen.add("open") }
        override fun onClick() { seen.add("click") }
        override fun onUserRewarded(adName: String) { seen.add("rewarded") }
        override fun onClose() { seen.add("close") }
        override fun onComplete(adName: String) { seen.add("complete") }
        override fun onPlayFailed(error: String) { seen.add("failed") }
        override fun onFailed(errorCode: String) { seen.add("failed") }
        override fun onLoaded() { seen.add("loaded") }
        override fun onImpression() { seen.add("impression") }
        override fun onNativeImpression() { seen.add("impression") }
        override fun onAdLoad() { seen.add("loaded") }
        override fun onLoadFailed(msg: String) { seen.add("failed") }
    }

    @Test
    fun startUpReadsTheConfigAndStartsAnalyticsAndAds() {
        boot()
        assertTrue(ConfigurationList.getJsonRootBean().isGp)
        assertEquals(true, adsStarted)
        val names = thinking().events.map { it[0] } + thinking().sent.map { it[0] }
        assertTrue(names.toString(), names.any { it.toString().endsWith("_launch") })
        assertTrue(QQSDKAnalytics.instance().distinctId.isNotEmpty())
    }

    @Test
    fun aRewardedAdRewardsAndFeedsItsRevenueToTheImpressionListener() {
        val activity = boot()
        val revenue = CopyOnWriteArrayList<String>()
        AdsManager.instance().setAdImpressionListener { revenue.add(it) }
        val events = Events()
        assertEquals(1, AdsManager.instance().showRewardVideo(activity, "test_reward", events))
        until { "close" in events.seen }
        assertEquals(listOf("open", "rewarded", "close"), events.seen.filter { it != "click" })
        until { revenue.isNotEmpty() }
        val ltv = JSONObject(revenue.last())
        assertEquals("AppLovin", ltv.getString("networkName"))
        // A second show within a second is refused with its own code.
        assertEquals(3199, AdsManager.instance().showRewardVideo(activity, "test_reward", Events()))
    }

    @Test
    fun anInterstitialOpensAndCloses() {
        val activity = boot()
        val events = Events()
        assertEquals(1, AdsManager.instance().showInterstitial(activity, "drama_show_back", events))
        until { "close" in events.seen }
        assertTrue("open" in events.seen)
        // The shown ad is used up: until the next one loads, show answers with a code.
        assertNotEquals(1, AdsManager.instance().showInterstitial(activity, "drama_show_back", Events()))
    }

    @Test
    fun aBannerFillsItsContainer() {
        val activity = boot()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val events = Events()
        AdsManager.instance().showBanner(activity, container, events)
        until { "loaded" in events.seen }
        assertEquals(1, container.childCount)
    }

    @Test
    fun aNativeAdLoadsAndShowsInItsContainer() {
        val activity = boot()
        // Any ViewGroup takes the ad, not only a FrameLayout.
        val container = LinearLayout(activity).also { activity.setContentView(it) }
        val events = Events()
        AdsManager.instance().loadNative(activity, events)
        until { "loaded" in events.seen }
        assertEquals(1, AdsManager.instance().showNative(activity, events, "home", container))
        assertEquals(1, container.childCount)
        assertTrue("impression" in events.seen)
    }

    @Test
    fun aSplashAdLoadsAndShows() {
        val activity = boot()
        // Splash ads start only in CN builds, whose ad start stores the ad ids as here; the shipped
        // config is GP.
        ConfigurationList.checkAds(ConfigurationList.getJsonRootBean().ads.list[0])
        SplashManager.getInstance().init()
        val loaded = CopyOnWriteArrayList<String>()
        AdsManager.instance().loadSplash(activity, object : com.qq.control.splash.SplashStateListener {
            override fun onAdLoad() { loaded.add("loaded") }
            override fun onClick() { loaded.add("click") }
            override fun onFailed(msg: String) { loaded.add("failed") }
            override fun onSplashImpression() { loaded.add("impression") }
            override fun onClose() { loaded.add("close") }
        })
        until { "loaded" in loaded }
        // Any ViewGroup holds the splash, not only a FrameLayout.
        assertEquals(1, AdsManager.instance().showSplash(activity, "launch", LinearLayout(activity)))
        until { "close" in loaded }
        assertTrue("impression" in loaded)
        // A tap on the ad reaches the app as a click, not as a second close.
        val adListener = SplashManager::class.java.getDeclaredField("splashListener").apply { isAccessible = true }
        (adListener.get(SplashManager.getInstance()) as SplashListener).onClick()
        assertEquals(listOf("close", "click"), loaded.filter { it == "close" || it == "click" })
    }

    @Test
    fun analyticsEventsAndUserPropertiesReachTheAnalyticsSdk() {
        boot()
        QQSDKAnalytics.instance().logTaskEvent("drama_click", "[{\"id\":1}]")
        QQSDKAnalytics.instance().setUserProperty(JSONObject().put("vip", 1), false)
        val event = (thinking().events + thinking().sent).last { it[0] == "task_drama_click" }[1] as JSONObject
        assertEquals("[{\"id\":1}]", event.getString("params"))
        assertTrue(thinking().userProperties.any { (it[1] as JSONObject).optInt("vip") == 1 })
    }

    @Test
    fun dkAttributionPostsTheDeviceReportAndKeepsTheAnswer() {
        val activity = boot()
        val server = OneShotServer("{\"media_source\":\"dk_net\",\"campaign\":\"c1\",\"tracker\":\"t1\"}".toByteArray(), "application/json")
        try {
            val dk = DkAttribution()
            dk.initAttribution(activity, server.url)
            dk.startAttribution(activity)
            until { thinking().userProperties.any { (it[1] as JSONObject).optString("network") == "dk_net" } }
            val report = JSONObject(server.requests.single())
            assertEquals(activity.packageName, report.getJSONObject("app_data").getString("bundle_id"))
            assertTrue(dk.afConversionData.contains("dk_net"))
            // The report, sections and all, goes through Java serialization, as its type says.
            ObjectOutputStream(ByteArrayOutputStream()).writeObject(Gson().fromJson(server.requests.single(), ReportBean::class.java))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theRemoteConfigImageYieldsNoGroups() {
        boot()
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
        val server = OneShotServer(png, "image/png")
        try {
            ConfigurationList.getJsonRootBean().domain = server.url
            val manager = HttpConfigManager.getSingleInstance()
            manager.getmABReportList().clear()
            manager.getApi()
            until { manager.getmABReportList().isNotEmpty() }
            assertTrue(manager.getmABReportList().single().values.single().contains("-200"))
            assertFalse(manager.isInitABSuccess)
            assertEquals("noinit", QQSDKInit.instance().getAB("any_test"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun conditionsPickTheFirstMatchingValue() {
        boot()
        val config = Gson().fromJson(
            """{"key":"k","default_value":"d","condition":[
                {"value":"old","condition":[{"name":"version","relation":"LT","value":"1.0.0"}]},
                {"value":"gp","condition":[{"name":"channel","relation":"CT","value":",gp,"},{"name":"version","relation":"GE","value":"1.0.0"}]}]}""",
            Config::class.java)
        config.dealWithCondition()
        assertEquals("gp", config.default_value)
        // A value that is a JSON object is kept as its JSON.
        HttpConfigManager.setTestConfigBean(Gson().fromJson(
            """{"AbTest":[],"config":[{"key":"k_obj","default_value":"d","condition":[{"value":{"a":"b"},"condition":[]}]}]}""",
            TestConfigBean::class.java))
        HttpConfigManager.getSingleInstance().isInitABSuccess = true
        ABTest.instance().setAB()
        assertEquals("""{"a":"b"}""", QQSDKInit.instance().getRemoteValue("k_obj"))
        HttpConfigManager.getSingleInstance().isInitABSuccess = false
        val unknown = Gson().fromJson("""{"name":"planet","relation":"EQ","value":"x"}""", CompreCondition::class.java)
        assertFalse(unknown.checkCondition())
    }

    @Test
    fun bucketingSplitsUsersByTheSharesAndKeepsTheirGroup() {
        boot()
        assertEquals(23, Util_GrayRule.getEndNumber("abc123"))
        assertEquals(7, Util_GrayRule.getEndNumber("user-7"))
        // A user's bucket comes from the last two digits of the distinct id and the test's name:
        // "exp_home" sums to 853, and 853 + 21 ends in 74.
        Util_CommPrefers.setDistinctId("user-4821")
        assertEquals(74, Util_GrayRule.getRuleId(0, "exp_home"))
        val test = Gson().fromJson(
            """{"AbTest":[{"exName":"exp_all_b","open":1,"arg":"0,100","random":0},{"exName":"exp_off","open":0,"arg":"100"}],"config":[]}""",
            TestConfigBean::class.java)
        HttpConfigManager.setTestConfigBean(test)
        HttpConfigManager.getSingleInstance().isInitABSuccess = true
        ABTest.instance().setAB()
        assertEquals("b", QQSDKInit.instance().getAB("exp_all_b"))
        assertEquals("noset", QQSDKInit.instance().getAB("exp_off"))
    }

    @Test
    fun unityModeSendsEventsToTheEngine() {
        boot()
        AdsCallbackCenter.setUnity(true)
        try {
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_LOADED")
            assertTrue(UnityPlayer.messages.any { it[2].contains("REWARD_LOADED") })
        } finally {
            AdsCallbackCenter.setUnity(false)
        }
    }
}
