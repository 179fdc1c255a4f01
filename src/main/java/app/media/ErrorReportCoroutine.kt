/*
 * Tries to show the drama notification and, if that throws, reports the failure message to
 * analytics as an error_notification task event.
 */
package app.media

import com.qq.control.QQSDKAnalytics
import util.StringUtil
import org.json.JSONObject

suspend fun reportErrorNotification() {
    runCatching {
        DramaNotifier.showDramaNotification(AppUtils.cachedValue)
    }.onFailure {
        val pairs = arrayOf<Any>("msg", it.message ?: "unknown error")
        val json = JSONObject()
        // Entries alternate key then value, so stepping by two builds {"msg": message}.
        for (i in pairs.indices step 2) {
            json.put(pairs[i].toString(), pairs[i + 1])
        }
        QQSDKAnalytics.instance().logTaskEvent(
                "error_notification",
                StringUtil.toJsonArray(json).toString()
        )
    }
}
