/*
 * Scans the activity manager's error-state processes for a not-responding entry that has this
 * app's uid, records the main looper thread's stack as a JSON array of frame strings, and sends
 * that stack as a Report with the error's short message. lastStack holds the last stack string
 * sent, so an unchanged stack is not sent twice in a row. Nothing runs while CrashGuard shields
 * this class, and any throwable goes to CrashGuard.reportCrash instead of escaping.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.report.Report
import app.report.ReportStore
import app.shield.CrashGuard
import com.amazon.device.ads.n_2
import java.util.concurrent.Executors
import org.json.JSONArray

object AnrDetector {
    val uid = Process.myUid()
    val executor = Executors.newSingleThreadScheduledExecutor()
    var lastStack = ""
    val throttle = n_2(19)

    fun reportAnr(manager: ActivityManager) {
        if (!CrashGuard.isShielded(AnrDetector::class.java)) {
            try {
                val errors = manager.processesInErrorState
                if (errors != null) {
                    for (error in errors) {
                        // Entries with any other condition, or belonging to another uid, are
                        // skipped.
                        if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || error.uid != uid) continue
                        val thread = Looper.getMainLooper().thread
                        val stack = thread.stackTrace
                        val stackArray = JSONArray()
                        for (element in stack) stackArray.put(element.toString())
                        val stackString = stackArray.toString()
                        // lastStack is updated only after both checks pass, so a stack that
                        // ReportStore.isValid rejects can still be sent on a later call.
                        if (stackString != lastStack && ReportStore.isValid(thread)) {
                            lastStack = stackString
                            Report(error.shortMsg, stackString).send()
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.reportCrash(AnrDetector::class.java, e)
            }
        }
    }
}
