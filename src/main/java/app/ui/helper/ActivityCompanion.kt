package app.ui.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.activity.ActivityTransition

/** Starts one of the app's activities: kind 0 the home screen, 1 the transition screen. */
class ActivityCompanion(private val kind: Int, private val flags: Int) {
    fun start(context: Context) {
        val target = if (kind == 0) ActivityHome::class.java else ActivityTransition::class.java
        val intent = Intent(context, target).addFlags(flags)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
