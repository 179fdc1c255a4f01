package com.zenvovia.tt

import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.databinding.DialogCongratulationBinding
import com.zenvovia.tt.frag.FragSignAndTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppInfo
import prefs.TaskInfoPrefs
import store.AppStore
import testsupport.HomeApp
import testsupport.until

/** Jobs of the Rewards tab: the 7-day sign-in with its extra reward, and the daily tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class RewardsJobsTest {
    @After
    fun reset() = HomeApp.reset()

    private fun rewards(home: ActivityHome): FragSignAndTask {
        home.binding.vp2Home.setCurrentItem(2, false)
        HomeApp.idle()
        val tasks = home.supportFragmentManager.findFragmentByTag("f2") as FragSignAndTask
        until { tasks.view != null }
        HomeApp.idle()
        return tasks
    }

    private fun clickTask(tasks: FragSignAndTask, taskId: Int) {
        val position = tasks.taskAdapter.data.indexOfFirst { (it as com.zenvovia.tt.bean.BeanTask).taskId == taskId }
        tasks.vb.rvTask.scrollToPosition(position)
        HomeApp.idle()
        tasks.vb.rvTask.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        HomeApp.idle()
    }

    @Test
    fun signInThenExtraRewardByAd() {
        val tasks = rewards(HomeApp.start())
        tasks.vb.tvSignCta.performClick()
        assertEquals(1, AppInfo.signedDay)
        assertEquals(28, AppInfo.coinBalance)
        assertTrue(tasks.rewardDialog.isShowing)
        (tasks.rewardDialog.viewBinding as DialogCongratulationBinding).llExtraRewardCta.performClick()
        until { AppInfo.coinBalance == 78 }
        assertTrue(AppInfo.signRewardStatus)
        // Signed and rewarded today: the button does nothing more.
        tasks.vb.tvSignCta.performClick()
        assertEquals(1, AppInfo.signedDay)
    }

    @Test
    fun tasksAreDoneAndClaimedOnce() {
        val tasks = rewards(HomeApp.start())
        clickTask(tasks, 1)
        assertEquals(3, TaskInfoPrefs.getTaskStatus(1))
        clickTask(tasks, 1)
        assertEquals(10, AppInfo.coinBalance)

        clickTask(tasks, 2)
        assertEquals(2, TaskInfoPrefs.getTaskStatus(2))
        clickTask(tasks, 2)
        assertEquals(3, TaskInfoPrefs.getTaskStatus(2))
        assertEquals(110, AppInfo.coinBalance)

        repeat(5) { AppStore.instance().add(5) }
        HomeApp.idle()
        assertEquals(2, TaskInfoPrefs.getTaskStatus(5))
        clickTask(tasks, 5)
        assertEquals(3, TaskInfoPrefs.getTaskStatus(5))
        assertEquals(210, AppInfo.coinBalance)
    }
}
