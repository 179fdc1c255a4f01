package app.ui

import androidx.activity.result.ActivityResultCallback
import com.zenvovia.tt.activity.ActivityHome

/** After the notification permission was asked for (kind 9): the daily-login window follows. */
class PermissionResultCallback(private val activity: ActivityHome, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.showDailyLoginWindow()
    }
}
