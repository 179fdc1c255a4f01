package app.parsing

import app.media.AdRevenueTracker
import com.qq.control.adsmanager.AdImpressionListener
import org.json.JSONObject

/** Reports the revenue of each ad impression (kind 1): its eCPM over a thousand, by network. */
class AdImpressionCallback(private val kind: Int) : AdImpressionListener {
    override fun onAdLtvData(data: String) {
        val json = JSONObject(data)
        AdRevenueTracker.reportAdRevenue(json.optString("ecpm"), json.optString("networkName"))
    }
}
