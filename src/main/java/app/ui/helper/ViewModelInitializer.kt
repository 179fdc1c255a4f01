package app.ui.helper

import androidx.lifecycle.ViewModelProvider
import com.qq.control.adsmanager.AdsManager
import com.zenvovia.tt.activity.ActivityHome
import viewmodel.AppViewModel

/**
 * Lazy values of the home screen: 0 the ads manager, 1 whether it was opened from a
 * notification, 2 the coin view model.
 */
class ViewModelInitializer<T>(private val activity: ActivityHome, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> AdsManager.instance()
        1 -> activity.intent.getBooleanExtra("notification_key_start_from", false)
        else -> ViewModelProvider(activity)[AppViewModel::class.java]
    } as T
}
