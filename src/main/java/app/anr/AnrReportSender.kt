/*
 * Turns each file that k0_2(3) accepts in the ReportStore directory into a Report, drops invalid
 * ones and sorts the rest with e_2(4). The first five sorted reports are uploaded under
 * "anr_reports". Nothing runs when CrashGuard shields this class or when m0.w() returns true.
 */
package app.anr

import com.facebook.internal.k0_2
import com.facebook.internal.m0
import app.shield.CrashGuard
import com.applovin.exoplayer2.g.comparators.e_2
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import app.report.Report
import app.report.ReportStore

object AnrReportSender {
    val sendInProgress = AtomicBoolean(false)

    fun sendAnrReports() {
        if (!CrashGuard.isShielded(AnrReportSender::class.java)) {
            try {
                if (m0.w()) return
                val directory = ReportStore.directory()
                // A null directory yields an empty array, so the upload is still made, with an
                // empty JSON array.
                val files = directory?.listFiles(k0_2(3)) ?: arrayOf()
                val reports = files.map { Report(it) }
                    .filter { it.isValid() }
                    .sortedWith(e_2(4))
                val jsonArray = JSONArray()
                // at most five reports go into one upload
                for (i in 0 until minOf(reports.size, 5)) jsonArray.put(reports[i])
                // The callback receives the whole sorted list, not just the five uploaded reports,
                // so a successful response deletes every listed report's file.
                ReportStore.upload("anr_reports", jsonArray, SentReportCallback(reports, 0))
            } catch (t: Throwable) {
                CrashGuard.reportCrash(AnrReportSender::class.java, t)
            }
        }
    }
}
