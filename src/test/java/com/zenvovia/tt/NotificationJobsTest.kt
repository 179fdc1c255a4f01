package com.zenvovia.tt

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Process
import app.ui.DetailPageCallback
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.frag.FragShow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.RemoteConfig
import testsupport.HomeApp
import testsupport.until

/** The re-engagement notification after leaving the app, and opening the drama from it. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    @After
    fun reset() = HomeApp.reset()

    @Test
    fun leavingAfterWatchingPostsANotificationThatReopensTheDrama() {
        val home = HomeApp.start()
        val show = HomeApp.openFirstRelease(home)
        val id = show.playLet!!.id
        DetailPageCallback(show).onShortPlayPlayed(show.playLet!!, 1)

        RemoteConfig.sendNotificationAfterAppExitMinutes = 0
        val app = RuntimeEnvironment.getApplication()
        val background = ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply {
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(background))
        HomeApp.controller.pause().stop()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        until { notifications.allNotifications.size == 1 }

        val intent = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        val again = Robolectric.buildActivity(ActivityHome::class.java, intent).setup().get()
        HomeApp.idle()
        val reopened = again.supportFragmentManager.findFragmentByTag(FragShow::class.java.name) as FragShow
        assertEquals(id, reopened.playLet!!.id)
    }
}
