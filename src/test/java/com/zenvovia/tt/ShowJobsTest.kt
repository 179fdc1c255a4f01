package com.zenvovia.tt

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.databinding.DialogEpisosdeUnlockByRewardBinding
import com.zenvovia.tt.frag.FragFollow
import com.zenvovia.tt.frag.FragSelfList
import com.zenvovia.tt.frag.FragShow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppInfo
import prefs.DramaInfoPrefs
import testsupport.HomeApp
import testsupport.until

/** Jobs of the drama page, opened from the Discover feed. */
@RunWith(RobolectricTestRunner::class)
class ShowJobsTest {
    @After
    fun reset() = HomeApp.reset()

    @Test
    fun aLockedEpisodeIsUnlockedWithCoins() {
        val show = HomeApp.openFirstRelease(HomeApp.start())
        val id = show.playLet!!.id
        AppInfo.coinBalance = 100
        show.detailFragment!!.startPlayIndex(3)
        until { AppInfo.coinBalance == 50 }
        assertEquals(3, DramaInfoPrefs.getLastFreeEpisode(id))
        assertTrue(DramaInfoPrefs.getPreferences().getBoolean("_self_drama_unlock_${id}_3", false))
    }

    @Test
    fun shortOfCoinsTheRewardAdUnlocks() {
        val show = HomeApp.openFirstRelease(HomeApp.start())
        val id = show.playLet!!.id
        show.detailFragment!!.startPlayIndex(3)
        until { show.vb.includeEpisodePurchase.root.isShown }
        show.vb.includeEpisodePurchase.rlEpisodePurchaseAd.performClick()
        until { DramaInfoPrefs.getLastFreeEpisode(id) == 3 }
        assertEquals(0, AppInfo.coinBalance)
    }

    @Test
    fun theCoinRewardDialogsAdKeepsThePageOpen() {
        val home = HomeApp.start()
        val show = HomeApp.openFirstRelease(home)
        show.detailFragment!!.startPlayIndex(3)
        until { show.vb.includeEpisodePurchase.root.isShown }
        show.vb.includeEpisodePurchase.vDecor.performClick()
        until { show.unlockDialog.isShowing }
        (show.unlockDialog.viewBinding as DialogEpisosdeUnlockByRewardBinding).llEpisodeAdAction.performClick()
        until { AppInfo.coinBalance > 0 || DramaInfoPrefs.getLastFreeEpisode(show.playLet!!.id) == 3 }
        HomeApp.idle()
        assertSame(show, home.supportFragmentManager.findFragmentByTag(FragShow::class.java.name))
    }

    @Test
    fun aFollowedDramaIsListedInMyList() {
        val home = HomeApp.start()
        val show = HomeApp.openFirstRelease(home)
        show.vb.llDramaLike.performClick()
        val shortPlay: ShortPlay = show.playLet!!
        assertTrue(DramaInfoPrefs.isFollowing(shortPlay.id))
        val follow = (home.supportFragmentManager.findFragmentByTag("f1") as FragSelfList)
            .childFragmentManager.findFragmentByTag("f0") as FragFollow
        until { follow.followAdapter.data.size == 1 }
    }

    @Test
    fun anEpisodeIsPickedFromTheListAndALockedOneLeadsToTheFirstLocked() {
        val show = HomeApp.openFirstRelease(HomeApp.start())
        show.vb.llDramaEpisodes.performClick()
        HomeApp.idle()
        assertTrue(show.vb.includeDramaEpisodes.root.isShown)
        until { show.episodeAdapter.data.size == minOf(30, show.playLet!!.total) }
        HomeApp.idle()
        show.vb.includeDramaEpisodes.rvEpisodes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        HomeApp.idle()
        assertEquals(1, show.episodeViewModel.currentIndex.value)
        show.vb.llDramaEpisodes.performClick()
        HomeApp.idle()
        // Serial 6 is locked past the two free episodes: the first locked one (serial 3) plays.
        show.vb.includeDramaEpisodes.rvEpisodes.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        HomeApp.idle()
        assertEquals(2, show.episodeViewModel.currentIndex.value)
    }

    @Test
    fun theDramaIsSharedThroughTheChooser() {
        val home = HomeApp.start()
        val show = HomeApp.openFirstRelease(home)
        show.vb.llDramaShare.performClick()
        val chooser = org.robolectric.Shadows.shadowOf(home).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals(show.playLet!!.title, shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }
}
