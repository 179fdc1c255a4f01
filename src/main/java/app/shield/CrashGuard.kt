/*
 * Adds each object passed to reportCrash to a weak set once enabled is true, so isShielded can
 * answer for it later. When p0_2.c() returns true, it also runs CrashAnalyzer on the throwable and
 * saves a CrashShield CrashReport.
 */
package app.shield

import com.facebook.p0_2
import java.util.Collections
import java.util.WeakHashMap
import report.CrashAnalyzer
import report.CrashReport
import report.ReportType

object CrashGuard {

    @JvmField var enabled = false

    // Weakly held, so the tracked objects can still be collected.
    @JvmField val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun reportCrash(obj: Any, throwable: Throwable?) {
        // While enabled is false, nothing is tracked, analyzed or saved.
        if (!enabled) return

        shieldedObjects.add(obj)

        if (p0_2.c()) {
            CrashAnalyzer.analyze(throwable)

            CrashReport(throwable, ReportType.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(obj: Any): Boolean = shieldedObjects.contains(obj)
}
