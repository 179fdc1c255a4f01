/*
 * Reports revenue once a purchase has been consumed successfully. It looks up the price in
 * BillingManager.productDetailsMap when billing is ready, and in skuDetailsMap otherwise. It then
 * logs the purchase and revenue through EventLogger and WELDERIA. Last, it records coin plus
 * bonus-coin counts into every pending log. As a ListenerEvent, invoke only casts its listener to
 * EventListener, whatever the kind.
 */
package shared

import analytics.EventLogger
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.bytedance.sdk.shortplay.api.WELDERIA
import connectivity.ListenerEvent
import java.util.Locale

class PurchaseRevenueListener : ListenerEvent, ConsumeResponseListener {

    /**
     * kind 3 marks an instance built from a Purchase, which onConsumeResponse needs as its
     * payload.
     */
    @JvmField val kind: Int
    @JvmField val payload: Any?
    @JvmField val trackRevenue: Boolean

    constructor(kind: Int, owner: EventOwner?, trackRevenue: Boolean) {
        this.kind = kind
        this.payload = owner
        this.trackRevenue = trackRevenue
    }

    constructor(purchase: Purchase?) {
        this.kind = KIND_PURCHASE
        this.trackRevenue = true
        this.payload = purchase
    }

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> listener as EventListener
            1 -> listener as EventListener
            else -> listener as EventListener
        }
    }

    // After a successful consume, reports the purchase revenue and updates the pending logs.
    override fun onConsumeResponse(consumeResult: BillingResult, purchaseToken: String) {
        val purchase = payload as Purchase
        // In the billing library, response code 0 means OK. A failed consume, or trackRevenue
        // false, skips all logging, pending logs included.
        if (consumeResult.responseCode != 0 || !trackRevenue) return

        // Only the first element of purchase.a() is used as the sku.
        val sku = purchase.a()[0] as String

        if (BillingManager.isBillingReady()) {
            val info = BillingManager.productDetailsMap[sku]
            if (info != null) {
                val orderId = purchase.c.optString("orderId").ifEmpty { "" }
                val purchaseTime = purchase.c.optLong("purchaseTime")

                // The !! throws if the product has no one-time offer, and this sits outside the
                // try.
                val offer = info.oneTimePurchaseOfferDetails!!
                // Micros to units: 4990000 micros gives 4.99. The same value is passed as both
                // amount arguments.
                val pxp = offer.priceAmountMicros / 1000000.0f
                val productId = info.productId
                val currency = offer.priceCurrencyCode

                EventLogger.logPurchase(pxp, productId, pxp, currency, orderId, purchaseTime)

                // False only when source is exactly "mine".
                val hasUserIdentity = BillingManager.source != "mine"
                try {
                    val revenueInfo = WELDERIA.RevenueInfo(WELDERIA.RevenueInfo.RevenueType.IAP)
                    revenueInfo.revenue(pxp)
                    revenueInfo.currency(currency.lowercase(Locale.ENGLISH))
                    revenueInfo.aboutUnlock(hasUserIdentity)
                    WELDERIA.reportRevenueInfo(revenueInfo)

                    EventLogger.logRevenue(currency, pxp, hasUserIdentity)
                } catch (e: Exception) {
                    // swallow
                }
            }
        } else {
            val skuDetails = BillingManager.skuDetailsMap[sku]
            if (skuDetails != null) {
                val orderId = purchase.c.optString("orderId").ifEmpty { "" }
                val purchaseTime = purchase.c.optLong("purchaseTime")

                // A missing price_amount_micros field reads as 0, giving a revenue of 0.
                val pxp = skuDetails.b.optLong("price_amount_micros") / 1000000.0f
                val skuId = skuDetails.sku
                val currencyCode = skuDetails.b.optString("price_currency_code")

                EventLogger.logPurchase(pxp, skuId, pxp, currencyCode, orderId, purchaseTime)

                val hasUserIdentity = BillingManager.source != "mine"
                val currency = skuDetails.b.optString("price_currency_code")
                try {
                    val revenueInfo = WELDERIA.RevenueInfo(WELDERIA.RevenueInfo.RevenueType.IAP)
                    revenueInfo.revenue(pxp)
                    revenueInfo.currency(currency.lowercase(Locale.ENGLISH))
                    revenueInfo.aboutUnlock(hasUserIdentity)
                    WELDERIA.reportRevenueInfo(revenueInfo)

                    EventLogger.logRevenue(currency, pxp, hasUserIdentity)
                } catch (e: Exception) {
                    // swallow
                }
            }
        }

        // Runs after either branch, even when no product details were found for the sku.
        for (pendingLog in BillingManager.pendingLogs) {
            val value = BillingManager.getCoinNum(sku)
            pendingLog.record(value + BillingManager.getBonusCoinNum(sku))
        }
    }

    companion object {
        private const val KIND_PURCHASE = 3
    }
}
