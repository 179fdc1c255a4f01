package app.ui

import android.widget.CompoundButton
import prefs.AppInfo

/** The settings switch that keeps next episodes unlocking with coins on their own. */
class AutoUnlockSwitchListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppInfo.autoUnlockNext = isChecked
    }
}
