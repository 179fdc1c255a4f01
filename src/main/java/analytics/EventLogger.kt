package analytics

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.qq.control.QQSDKAnalytics
import com.zenvovia.tt.bean.BeanTask
import org.json.JSONObject
import util.StringUtil

/**
 * The app's analytics events, sent through QQSDKAnalytics with their parameters as one JSON
 * object in an array.
 */
object EventLogger {

    /** Parameters come as alternating keys and values. */
    fun logEvent(name: String, vararg params: Any?) {
        if (params.size % 2 != 0) {
            throw RuntimeException("event params length must be even")
        }
        val json = JSONObject()
        for (index in params.indices step 2) {
            json.put(params[index].toString(), params[index + 1])
        }
        QQSDKAnalytics.instance().logTaskEvent(name, StringUtil.toJsonArray(json).toString())
    }

    /** A tap on the extra sign-in reward, from the page or from the dialog. */
    fun log(day: Int, page: String) = logEvent("click_sign_extra_reward", "day", day, "page", page)

    fun logExposure(shortPlay: ShortPlay) = logEvent("drama_exposure", "id", shortPlay.id, "title", shortPlay.title)

    fun logTaskStatus(task: BeanTask) = logEvent("task_status", "task_id", task.taskId, "status", task.status)

    /** A reward placement was offered to the user. */
    fun logRewardShow(location: String) = logEvent("reward_location", "position", location)

    /** A reward placement ended without a reward; code tells why (505: closed by the user). */
    fun logRewardClose(code: Int, location: String) = logEvent("reward_fail", "code", code, "position", location)

    /** An interstitial was not shown; code tells why (506: not its turn, 302: show failed). */
    fun logInterstitialFail(code: Int) = logEvent("interstitial_fail", "code", code)

    fun logPurchaseError(code: Int, productId: String, source: String) =
        logEvent("purchase_failed", "code", code, "sku", productId, "from", source)

    fun logPurchase(revenue: Float, productId: String, price: Float, currency: String, orderId: String, purchaseTime: Long) =
        logEvent("purchase_suc", "sku", productId, "revenue", revenue, "price", price, "currency", currency,
            "order_id", orderId, "purchase_time", purchaseTime)

    fun logRevenue(currency: String, revenue: Float, aboutUnlock: Boolean) =
        logEvent("iap_revenue", "currency", currency, "revenue", revenue, "about_unlock", aboutUnlock)
}
