package app.ui.helper

import app.dialog.DailyLoginDialog
import com.zenvovia.tt.activity.ActivityHome
import prefs.AppInfo

/** Shows the daily-login reward dialog on the first start of a day, once. */
class DailyLoginRunnable(private val activity: ActivityHome, private val kind: Int) : Runnable {
    override fun run() {
        if (!AppInfo.dailyLogin || activity.isFinishing) return
        val dialog = DailyLoginDialog(activity)
        dialog.listener = RewardClickListener(activity, kind)
        activity.loadingDialog = dialog
        dialog.show()
        AppInfo.dailyLogin = false
    }
}
