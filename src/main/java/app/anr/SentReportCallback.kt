/*
 * Handles an upload response. When the response has no error and its JSON has "success" set to
 * true, the file of every report in the list is deleted. Mode 0 does this only when CrashGuard
 * does not shield AnrReportSender, and passes any throwable to CrashGuard.reportCrash. Every other
 * mode does the same deletion without that guard. A null response body leaves the files in place.
 */
package app.anr

import com.facebook.g0
import com.facebook.x
import app.report.ReportStore
import org.json.JSONException
import app.shield.CrashGuard
import app.report.Report

class SentReportCallback(
    val reports: List<Report>,
    val mode: Int
) : x {
    override fun a(response: g0) {
        val jsonResponse = response.d
        val error = response.c
        when (mode) {
            0 -> {
                if (!CrashGuard.isShielded(AnrReportSender::class.java)) {
                    try {
                        if (error == null) {
                            try {
                                // getBoolean throws JSONException for a missing or non-boolean
                                // "success" key. The exception is swallowed here, so the files
                                // stay on disk.
                                if (jsonResponse?.getBoolean("success") == true) {
                                    for (report in reports) ReportStore.delete(report.file)
                                }
                            } catch (ignored: JSONException) {}
                        }
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(AnrReportSender::class.java, t)
                    }
                }
            }
            else -> {
                if (error == null) {
                    try {
                        if (jsonResponse?.getBoolean("success") == true) {
                            for (report in reports) ReportStore.delete(report.file)
                        }
                    } catch (ignored: JSONException) {}
                }
            }
        }
    }
}
