package com.zenvovia.tt

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppInfo
import prefs.RemoteConfig
import prefs.TaskInfoPrefs
import testsupport.HomeApp
import testsupport.TestServer
import testsupport.until
import java.util.Locale

/** The daily state that App.onCreate keeps in the prefs. */
@RunWith(RobolectricTestRunner::class)
class AppDailyStateTest {
    @After
    fun reset() = HomeApp.reset()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url()
        }
    }

    private fun yesterdayStart(signed: Int, signStatus: Boolean) {
        AppInfo.lastOpenDate = "2000-01-01"
        AppInfo.signedDay = signed
        AppInfo.signStatus = signStatus
        AppInfo.signRewardStatus = true
        AppInfo.dailyLogin = false
        TaskInfoPrefs.setTaskStatus(3, 3)
        App.instance.onCreate()
    }

    @Test
    fun firstStartKeepsInstallTimeDateAndDeviceLanguage() {
        assertNotEquals(0L, AppInfo.installTime)
        assertEquals(App.instance.dateFormat.format(System.currentTimeMillis()), AppInfo.lastOpenDate)
        assertEquals("en", AppInfo.userLangSel)
        val installTime = AppInfo.installTime
        App.instance.onCreate()
        assertEquals(installTime, AppInfo.installTime)
    }

    @Test
    fun contentLanguageDefaultsToTheDeviceLanguage() {
        val device = Locale.getDefault()
        try {
            for ((locale, expected) in listOf(Locale("vi") to "vi", Locale.forLanguageTag("zh-Hant-TW") to "zh_hant", Locale.GERMAN to "en")) {
                AppInfo.userLangSel = null
                Locale.setDefault(locale)
                App.instance.onCreate()
                assertEquals(expected, AppInfo.userLangSel)
            }
        } finally {
            Locale.setDefault(device)
        }
    }

    @Test
    fun newDayResetsTheDailyFlagsAndTasks() {
        yesterdayStart(signed = 3, signStatus = true)
        assertTrue(AppInfo.dailyLogin)
        assertEquals(3, AppInfo.signedDay)
        assertFalse(AppInfo.signStatus)
        assertFalse(AppInfo.signRewardStatus)
        assertEquals(1, TaskInfoPrefs.getTaskStatus(3))
        assertEquals(App.instance.dateFormat.format(System.currentTimeMillis()), AppInfo.lastOpenDate)
    }

    @Test
    fun streakRestartsAfterSevenDaysOrAMissedDay() {
        yesterdayStart(signed = 7, signStatus = true)
        assertEquals(0, AppInfo.signedDay)
        yesterdayStart(signed = 4, signStatus = false)
        assertEquals(0, AppInfo.signedDay)
    }

    @Test
    fun sameDayKeepsTheState() {
        AppInfo.dailyLogin = false
        AppInfo.signStatus = true
        App.instance.onCreate()
        assertFalse(AppInfo.dailyLogin)
        assertTrue(AppInfo.signStatus)
    }

    @Test
    fun remoteConfigDefaultsReachThePrefs() {
        RemoteConfig.usrDailyLoginRewardCoinCnt = 1
        App.instance.onCreate()
        until { RemoteConfig.usrDailyLoginRewardCoinCnt == 60 }
        assertTrue(RemoteConfig.enableNotification)
    }
}
