/*
 * Reports one interstitial-video ad revenue, first through WELDERIA's revenue report and then as
 * an analytics task event whose payload is a JSON array holding one object with the same revenue
 * and name.
 */
package app.media;

import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.qq.control.QQSDKAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdRevenueTracker {
    public static void reportAdRevenue(String adNetwork, String displayAdId) {
        // Any exception ends reporting silently. A non-numeric adNetwork fails before anything is
        // sent, but a later failure comes after WELDERIA has already been told.
        try {
            WELDERIA.RevenueInfo info = new WELDERIA.RevenueInfo(WELDERIA.RevenueInfo.RevenueType.IAA);
            // The first argument is parsed as a float and divided by 1000, so "2500" reports 2.5
            // usd.
            info.revenue(Float.parseFloat(adNetwork) / 1000f);
            info.currency("usd");
            info.adnName(displayAdId);
            info.adFormat(WELDERIA.RevenueInfo.AdFormat.INTERSTITIAL_VIDEO);
            int index = 0;
            info.aboutUnlock(false);
            WELDERIA.reportRevenueInfo(info);
            Object[] objArr = new Object[]{"ad_revenue", Float.parseFloat(adNetwork) / 1000f, "adn_name", displayAdId};
            JSONObject jSONObject = new JSONObject();
            // Walks the array as key/value pairs.
            int lastIndex = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, 3, 2);
            if (lastIndex >= 0) {
                while (true) {
                    // A null displayAdId leaves adn_name out, as org.json's put removes the key
                    // for a null value.
                    jSONObject.put(objArr[index].toString(), objArr[index + 1]);
                    if (index == lastIndex) {
                        break;
                    }
                    index += 2;
                }
            }
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(jSONObject);
            QQSDKAnalytics.instance().logTaskEvent("welderia_inter_ad", jSONArray.toString());
        } catch (Exception e) {
        }
    }
}
