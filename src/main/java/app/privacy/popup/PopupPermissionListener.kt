/*
 * Runs when the privacy popup closes. On Android 13 and later it requests the notification
 * permission; on older versions it shows the daily login window directly.
 */
package app.privacy.popup

import android.Manifest
import android.os.Build
import android.widget.PopupWindow

class PopupPermissionListener(
    val popup: PrivacyPopup
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Without a host, the dismissal leads to nothing further.
        val host = popup.host ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            host.activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            host.activity.showDailyLoginWindow()
        }
    }
}
