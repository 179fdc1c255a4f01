package com.zenvovia.tt

import app.ui.DetailPageCallback
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis
import com.zenvovia.tt.db.AppDb
import com.zenvovia.tt.frag.FragFollow
import com.zenvovia.tt.frag.FragSelfList
import com.zenvovia.tt.frag.FragShow
import com.zenvovia.tt.frag.FragWatchHis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppInfo
import prefs.DramaInfoPrefs
import prefs.NotificationConfig
import testsupport.HomeApp
import testsupport.until
import java.util.concurrent.Executors

/** Jobs of "My list": the watch history, and the lists' titles after a change of language. */
@RunWith(RobolectricTestRunner::class)
class ListJobsTest {
    @After
    fun reset() = HomeApp.reset()

    private fun selfList(home: ActivityHome) = home.supportFragmentManager.findFragmentByTag("f1") as FragSelfList

    @Test
    fun aPlayedEpisodeIsKeptInTheHistory() {
        val home = HomeApp.start()
        val show = HomeApp.openFirstRelease(home)
        val shortPlay = show.playLet!!
        // The player's first frame of episode 2 (the renderer itself can't run here).
        DetailPageCallback(show).onShortPlayPlayed(shortPlay, 2)
        assertEquals(2, NotificationConfig.dramaEpisodeLastWatchSerial)
        assertEquals(2, DramaInfoPrefs.getPreferences().getInt("_self_drama_last_play_episode_${shortPlay.id}", 0))
        val history = selfList(home).childFragmentManager.findFragmentByTag("f1") as FragWatchHis?
            ?: run {
                selfList(home).vb.vpSelfList.setCurrentItem(1, false)
                HomeApp.idle()
                selfList(home).childFragmentManager.findFragmentByTag("f1") as FragWatchHis
            }
        until { history.historyAdapter.data.size == 1 }
        val row = history.historyAdapter.data[0] as BeanShortPlayWrapperHis
        assertEquals(shortPlay.id, row.id)
        assertEquals(2, row.lastPlaySerial)
    }

    @Test
    fun afterALanguageChangeTheListsTakeTheNewTitles() {
        Executors.newSingleThreadExecutor().submit {
            AppDb.databaseLazy.value.dao().follow(
                BeanShortPlayWrapper(1001, "The Bride Next Door", emptyList(), 24, 1, "", ""))
        }.get()
        // As the language picker leaves them before the app restarts.
        WELDERIA.setContentLanguage("vi")
        AppInfo.userLangSel = "vi"
        AppInfo.contentLangChange = true
        val home = HomeApp.start()
        val follow = selfList(home).childFragmentManager.findFragmentByTag("f0") as FragFollow?
            ?: run {
                home.binding.vp2Home.setCurrentItem(1, false)
                HomeApp.idle()
                selfList(home).childFragmentManager.findFragmentByTag("f0") as FragFollow
            }
        until { (follow.followAdapter.data.firstOrNull() as BeanShortPlayWrapper?)?.title == "Cô dâu nhà bên" }
        assertFalse(AppInfo.contentLangChange)
    }
}
