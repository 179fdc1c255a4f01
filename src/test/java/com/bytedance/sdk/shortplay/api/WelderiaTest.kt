package com.bytedance.sdk.shortplay.api

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.AppLog
import com.bytedance.sdk.shortplay.analytics.CryptoUtil
import com.bytedance.sdk.shortplay.analytics.Episode
import com.bytedance.sdk.shortplay.analytics.KeyValueStore
import com.bytedance.sdk.shortplay.analytics.PlayerEventReporter
import com.bytedance.sdk.shortplay.analytics.ShortPlayApi
import com.bytedance.sdk.shortplay.analytics.ShortPlaySdk
import com.ss.ttvideoengine.TTVideoEngine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.until
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelderiaTest {
    private val config = WELDERIA.Config.Builder().appId("YOUR_APP_ID").vodAppId("YOUR_VOD_APP_ID")
        .securityKey("YOUR_SECURITY_KEY").licenseAssertPath("vod_release.lic").build()

    @Before
    fun setUp() {
        TestServer.url()
        // The SDK keeps its state in statics; each test starts from an SDK that is not initialised.
        val state = ShortPlaySdk::class.java.getDeclaredField("initState").apply { isAccessible = true }
        (state.get(null) as AtomicInteger).set(0)
        WELDERIA.setEligibleAudience(true)
        WELDERIA.setContentLanguage(null)
    }

    private fun init(cfg: WELDERIA.Config = config): Pair<Boolean, WELDERIA.ErrorInfo?> {
        val latch = CountDownLatch(1)
        var result: Pair<Boolean, WELDERIA.ErrorInfo?> = false to null
        WELDERIA.init(RuntimeEnvironment.getApplication(), cfg) { ok, error ->
            result = ok to error
            latch.countDown()
        }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return result
    }

    private class Feed : WELDERIA.FeedListResultListener {
        val latch = CountDownLatch(1)
        var result: WELDERIA.FeedListLoadResult<ShortPlay>? = null
        var error: WELDERIA.ErrorInfo? = null
        override fun onSuccess(result: WELDERIA.FeedListLoadResult<ShortPlay>) {
            this.result = result
            latch.countDown()
        }

        override fun onFail(error: WELDERIA.ErrorInfo) {
            this.error = error
            latch.countDown()
        }

        fun await() = apply { assertTrue(latch.await(10, TimeUnit.SECONDS)) }
    }

    private fun events(): List<String> = (PlayerEventReporter.appLogInstance as AppLog).events.map { it[0] as String }

    @Test
    fun initStartsTheSdkAndItsEventLogging() {
        assertFalse(WELDERIA.hasInitialized())
        assertEquals(true to WELDERIA.ErrorInfo.SUCCESS, init())
        assertTrue(WELDERIA.hasInitialized())
        assertEquals("1.0.0.6", WELDERIA.getVersion())
        // The init event follows the listeners' callback.
        until { "sdk_init" in events() }
    }

    @Test
    fun initRefusesAConfigWithoutSecurityKey() {
        val (ok, error) = init(WELDERIA.Config.Builder().appId("a").vodAppId("b").licenseAssertPath("c").build())
        assertFalse(ok)
        assertEquals("securityKey is invalid", error!!.msg)
        assertFalse(WELDERIA.hasInitialized())
    }

    @Test
    fun requestsNeedInitAValidPageAndAnEligibleAudience() {
        assertEquals(-2, Feed().also { WELDERIA.requestFeedList(1, 10, it) }.await().error!!.code)
        init()
        assertEquals(-1, Feed().also { WELDERIA.requestFeedList(0, 10, it) }.await().error!!.code)
        WELDERIA.setEligibleAudience(false)
        assertEquals(-3, Feed().also { WELDERIA.requestFeedList(1, 10, it) }.await().error!!.code)
        assertNull(WELDERIA.createDetailFragment(ShortPlay(1001, "t", 24, 1, "d", ""), null, null))
    }

    @Test
    fun requestFeedListPagesTheDramasInTheContentLanguage() {
        init()
        WELDERIA.setContentLanguage("vi")
        val first = Feed().also { WELDERIA.requestFeedList(1, 2, it) }.await().result!!
        assertEquals(listOf(1001L, 1002L), first.dataList.map { it.id })
        assertTrue(first.hasMore)
        assertEquals("Cô dâu nhà bên", first.dataList[0].title)
        assertEquals("Return of the Heiress", first.dataList[1].title)
        assertEquals(listOf("Romance", "Family"), first.dataList[0].categories.map { it.name })
        val last = Feed().also { WELDERIA.requestFeedList(10, 2, it) }.await().result!!
        assertEquals(listOf(1019L, 1020L), last.dataList.map { it.id })
        assertFalse(last.hasMore)
    }

    @Test
    fun requestFeedListByCategoryIdsFiltersByCategoryAndByDramaId() {
        init()
        val byCategory = Feed().also { WELDERIA.requestFeedListByCategoryIds(listOf(2L), null, 1, 10, it) }.await()
        assertEquals(listOf(1002L, 1004L, 1007L, 1012L, 1017L), byCategory.result!!.dataList.map { it.id })
        val byId = Feed().also { WELDERIA.requestFeedListByCategoryIds(null, listOf(1003L, 1005L), 1, 10, it) }.await()
        assertEquals(listOf(1003L, 1005L), byId.result!!.dataList.map { it.id })
    }

    @Test
    fun anAccessTokenIsRegisteredAndKept() {
        init()
        assertNull(Feed().also { WELDERIA.requestFeedList(1, 1, it) }.await().error)
        assertTrue(KeyValueStore.getString("ac_token", "").isNotEmpty())
        assertTrue(KeyValueStore.getLong("ac_token_et") > System.currentTimeMillis())
        // Request bodies are sealed under the 16 bytes that the derived key's 32 hex digits spell.
        val sealed = CryptoUtil.encrypt("body".toByteArray(), "000102030405060708090a0b0c0d0e0f")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(ByteArray(16) { it.toByte() }, "AES"), GCMParameterSpec(128, sealed, 0, 12))
        }
        assertEquals("body", String(cipher.doFinal(sealed, 12, sealed.size - 12)))
    }

    @Test
    fun aPlayAuthTokenIsFetchedAgain() {
        init()
        val episode = Episode(ShortPlay(1001, "t", 24, 1, "d", ""), 1001001, 1, "v1001-1", "old")
        episode.requesting = true
        ShortPlayApi.requestPlayAuthToken(episode)
        val deadline = System.currentTimeMillis() + 10_000
        while (episode.requesting && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(episode.tokenReady)
        assertTrue(episode.playAuthToken != "old")
    }

    @Test
    fun checkPlayStatusTellsSupportFromANetworkError() {
        init()
        fun check(): WELDERIA.ServiceAvailableResult {
            val latch = CountDownLatch(1)
            var result: WELDERIA.ServiceAvailableResult? = null
            WELDERIA.checkPlayStatus { result = it; latch.countDown() }
            assertTrue(latch.await(15, TimeUnit.SECONDS))
            return result!!
        }
        assertEquals(WELDERIA.ServiceAvailableResult.SUPPORT, check())
        val url = System.getProperty(TestServer.SETTING)
        try {
            System.setProperty(TestServer.SETTING, "http://127.0.0.1:1")
            assertEquals(WELDERIA.ServiceAvailableResult.NETWORK_ERROR, check())
        } finally {
            System.setProperty(TestServer.SETTING, url)
        }
    }

    @Test
    fun clearLocalCacheEmptiesThePlayerCache() {
        init()
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "welderia_video_cache/part1").apply { writeText("x") }
        WELDERIA.clearLocalCache()
        val deadline = System.currentTimeMillis() + 10_000
        while (cached.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(cached.exists())
    }

    @Test
    fun reportRevenueInfoSendsARevenueEvent() {
        init()
        WELDERIA.reportRevenueInfo(WELDERIA.RevenueInfo(WELDERIA.RevenueInfo.RevenueType.IAA).revenue(0.25f)
            .currency("USD").adnName("max").aboutUnlock(true).adFormat(WELDERIA.RevenueInfo.AdFormat.REWARD_VIDEO))
        val event = (PlayerEventReporter.appLogInstance as AppLog).events.last { it[0] == "shortplay_revenue" }[1] as JSONObject
        assertEquals(2, event.getInt("activity"))
        assertEquals(0.25, event.getDouble("revenue"), 1e-6)
        assertEquals(1, event.getInt("reason"))
        assertEquals(7, event.getInt("adFormat"))
    }

    /** Records what the detail page asks of the app; episodes 3 and later are locked. */
    private class Host : WELDERIA.ShortPlayDetailPageListener {
        val blockAsked = CopyOnWriteArrayList<Int>()
        val unlockAsked = CopyOnWriteArrayList<Pair<Int, WELDERIA.ShortPlayBlockResultListener>>()
        val failures = CopyOnWriteArrayList<WELDERIA.ErrorInfo>()
        override fun onEnterImmersiveMode() {}
        override fun onExitImmersiveMode() {}
        override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {}
        override fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, state: Int) {}
        override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {}
        override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, videoInfo: WELDERIA.VideoPlayInfo) {}
        override fun onPlayFailed(errorInfo: WELDERIA.ErrorInfo): Boolean = failures.add(errorInfo)
        override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean = index.also { blockAsked.add(it) } >= 3
        override fun showAdIfNeed(shortPlay: ShortPlay, index: Int, resultListener: WELDERIA.ShortPlayBlockResultListener) {
            unlockAsked.add(index to resultListener)
        }
    }

    private fun openDetail(host: Host, startIndex: Int): ShortPlayFragment {
        init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drama = ShortPlay(1001, "The Bride Next Door", 24, 1, "d", "")
        val page = WELDERIA.DetailPageConfig.Builder().startPlayIndex(startIndex).build()
        val fragment = WELDERIA.createDetailFragment(drama, page, host)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theDetailPageLoadsEpisodesAndPlaysOnceTheAppUnlocksThem() {
        val host = Host()
        openDetail(host, 3)
        until { host.unlockAsked.isNotEmpty() }
        assertEquals(3, host.blockAsked.first())
        val (index, unlock) = host.unlockAsked.first()
        assertEquals(3, index)
        // The player needs a licence, which none is here: playing ends in a play error.
        unlock.onShortPlayUnlocked()
        until { host.failures.isNotEmpty() }
        assertEquals(TTVideoEngine.ERROR_LICENSE, host.failures.first().code)
    }

    @Test
    fun startPlayIndexLoadsThePageOfThatEpisode() {
        val host = Host()
        val fragment = openDetail(host, 1)
        until { host.failures.isNotEmpty() }
        assertEquals(listOf(1), host.blockAsked)
        fragment.startPlayIndex(10)
        until { 10 in host.blockAsked }
        assertEquals(10, host.unlockAsked.last().first)
    }
}
