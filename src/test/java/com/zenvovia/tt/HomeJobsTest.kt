package com.zenvovia.tt

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.dialog.DailyLoginDialog
import app.dialog.DailyLoginDoubleDialog
import com.zenvovia.tt.databinding.DialogDailyLoginBinding
import com.zenvovia.tt.databinding.DialogDailyLoginDoubleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppInfo
import prefs.AppSelfConfig
import testsupport.HomeApp
import testsupport.until

/** Jobs of the home screen: first-run privacy popup, notification permission, daily login reward. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @After
    fun reset() = HomeApp.reset()

    @Test
    fun privacyThenPermissionThenDailyLoginRewardDoubled() {
        val home = HomeApp.start()
        HomeApp.idle()
        assertTrue(AppSelfConfig.showPrivacy)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.tv_privacy_agree)!!.performClick()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        HomeApp.idle()

        val daily = ShadowDialog.getLatestDialog() as DailyLoginDialog
        (daily.viewBinding as DialogDailyLoginBinding).llDailyLoginCta.performClick()
        until { AppInfo.coinBalance == 60 }
        val double = ShadowDialog.getLatestDialog() as DailyLoginDoubleDialog
        // The ad layer refuses a second show within a second of the first.
        Thread.sleep(1100)
        (double.viewBinding as DialogDailyLoginDoubleBinding).llCta.performClick()
        until { AppInfo.coinBalance == 180 }
    }
}
