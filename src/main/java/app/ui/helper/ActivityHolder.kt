package app.ui.helper

import com.zenvovia.tt.activity.ActivityHome

/** The home screen that a popup acts on once it is dismissed. */
class ActivityHolder(val activity: ActivityHome)
