package com.zenvovia.tt

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.media.AppRequestOptions
import app.ui.FacebookLinkCallback
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.facebook.applinks.AppLinkData
import com.google.gson.Gson
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.frag.FragDiscover
import com.zenvovia.tt.frag.FragForYou
import com.zenvovia.tt.frag.FragForYouSub
import com.zenvovia.tt.frag.FragHome
import com.zenvovia.tt.frag.FragShow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppSelfConfig
import prefs.DramaInfoPrefs
import testsupport.HomeApp
import testsupport.until

/** Jobs of the feeds: the "For You" pager, the deep-linked "hot" drama, and leaving the player. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    @After
    fun reset() = HomeApp.reset()

    private fun homeTab(home: ActivityHome) = home.supportFragmentManager.findFragmentByTag("f0") as FragHome

    @Test
    fun forYouPlaysTheFeedAndFollowsFromItsPage() {
        val home = HomeApp.start()
        val tab = homeTab(home)
        tab.vb.vp2Home.setCurrentItem(1, false)
        HomeApp.idle()
        val forYou = tab.childFragmentManager.findFragmentByTag("f1") as FragForYou
        until { forYou.vb.vp2ForYouDrama.adapter?.itemCount ?: 0 > 0 }
        HomeApp.idle(1000)
        val page = forYou.childFragmentManager.findFragmentByTag("f0") as FragForYouSub
        until { page.detailFragment != null }
        page.vb.llDramaLike.performClick()
        val shortPlay = Gson().fromJson(page.playJsonLazy, ShortPlay::class.java)
        assertTrue(DramaInfoPrefs.isFollowing(shortPlay.id))
    }

    @Test
    fun aDeferredDeepLinkShowsItsHotDrama() {
        val home = HomeApp.start()
        val discover = homeTab(home).childFragmentManager.findFragmentByTag("f0") as FragDiscover
        until { discover.view != null }
        val intent = Intent().putExtra("al_applink_data", Bundle().apply {
            putString("target_url", "zenvovia://com.zenvovia.shortreels.flex/open?dramaId=1003")
        })
        FacebookLinkCallback(discover).onDeferredAppLinkDataFetched(AppLinkData.createFromAlApplinkData(intent))
        until { discover.vb.includeHotView.root.isShown }
        discover.vb.includeHotView.tvHotCta.performClick()
        HomeApp.idle()
        val show = home.supportFragmentManager.findFragmentByTag(FragShow::class.java.name) as FragShow
        assertEquals(1003L, show.playLet!!.id)
        // The app's image options take Glide's own option settings, as a centre crop makes.
        assertTrue(AppRequestOptions().centerCrop().isTransformationSet)
    }

    @Test
    fun backFromThePlayerClosesItWithAnInterstitial() {
        // Not the first run: no privacy popup takes the back key first.
        AppSelfConfig.showPrivacy = true
        val home = HomeApp.start()
        HomeApp.openFirstRelease(home)
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        HomeApp.idle()
        assertNull(home.supportFragmentManager.findFragmentByTag(FragShow::class.java.name))
        assertEquals(1, AppSelfConfig.userBackFromDramaShowPageCnt)
        val events = ThinkingAnalyticsSDK.sharedInstance(RuntimeEnvironment.getApplication(), "tb_shortdramas", "").events
        assertTrue(events.any { it[0] == "task_interstitial_open" })
    }
}
