/*
 * Stand-in for Google Play Billing, a billing service that can't be had here, under the names the
 * app's billing code uses (several are the library's minified names). It lists the products of its
 * catalog at their prices, but it answers unpaid: a purchase flow never takes a payment and ends
 * with an error. Only a test may switch `BillingStandIn.paid` on; then a flow ends with a
 * purchase, which can be consumed.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The store's catalog: product id to price in micros and currency. */
object BillingStandIn {
    val catalog = linkedMapOf(
        "com.flexdrama.coins.s1" to 990_000L, "com.flexdrama.coins.s2" to 1_990_000L,
        "com.flexdrama.coins.m1" to 2_990_000L, "com.flexdrama.coins.m2" to 4_990_000L,
        "com.flexdrama.coins.b1" to 7_990_000L, "com.flexdrama.coins.b2" to 14_990_000L,
    )
    const val CURRENCY = "USD"

    /** Whether purchases are paid; off except where a test switches it on. */
    @JvmField @Volatile var paid = false
}

class BillingResult(@JvmField val a: Int, @JvmField val b_3: String) {
    val responseCode: Int get() = a
    val debugMessage: String get() = b_3
}
typealias j_2 = BillingResult

/** Fixed results of the client. */
object d0_2 {
    @JvmField val i = BillingResult(0, "")
    @JvmField val j = BillingResult(-1, "Service disconnected.")
    @JvmField val p = BillingResult(-2, "Feature not supported.")
}

/** The connection's listener. */
interface c_2 {
    fun a(billingResult: j_2)

    fun onBillingServiceDisconnected()
}

/** The purchases' listener. */
interface r_2 {
    fun b(billingResult: j_2, purchases: MutableList<Purchase>?)
}

interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

class Purchase(@JvmField val c: JSONObject) {
    /** The product ids of the purchase. */
    fun a(): ArrayList<String> = arrayListOf(c.getString("productId"))
}

class SkuDetails(@JvmField val b: JSONObject) {
    val sku: String get() = b.getString("productId")
}

class ProductDetails(val productId: String, micros: Long, currency: String) {
    class OneTimePurchaseOfferDetails(
        @JvmField val a: String, @JvmField val b: Long, @JvmField val c: String, @JvmField val d: String,
    ) {
        val formattedPrice: String get() = a
        val priceAmountMicros: Long get() = b
        val priceCurrencyCode: String get() = c
    }

    private val offer = OneTimePurchaseOfferDetails(
        "%s %.2f".format(currency, micros / 1_000_000.0), micros, currency, "offer-$productId")
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? get() = offer

    fun a(): OneTimePurchaseOfferDetails = offer
}
typealias o_2 = ProductDetails

/** Consume parameters: the purchase token. */
class l_2 {
    @JvmField var b: String? = null
}

/** Billing flow parameters for a product (d) or a SKU (e). */
class d(kind: Int) {
    @JvmField var d: ArrayList<e_2>? = null
    @JvmField var e: ArrayList<SkuDetails>? = null

    fun b(): d = this
}

/** The product and offer token of a billing flow. */
class e_2(holder: common.Holder) {
    @JvmField val product = holder.first as ProductDetails
}

/** The client's logger. */
class BillingLogger {
    val logged = mutableListOf<Any?>()

    fun logFailure(payload: Any?) {
        logged.add(payload)
    }

    fun logSuccess(payload: Any?) {
        logged.add(payload)
    }
}

/** Times out a consume. */
class k0_2(private val client: b, private val listener: ConsumeResponseListener, kind: Int, private val params: l_2) : Runnable {
    override fun run() {
        listener.onConsumeResponse(BillingResult(-3, "Timeout."), params.b.orEmpty())
    }

    // Fields of an ad SDK's holder under the same minified name, for a library copy that no job reaches.
    val c: Any? get() = throw UnsupportedOperationException()
    val d: Any? get() = throw UnsupportedOperationException()
    val e: Any? get() = throw UnsupportedOperationException()
}

/** The billing client. */
class b(context: Context, private val purchasesListener: r_2) {
    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor()
    private val purchased = mutableSetOf<String>()
    private var connected = false
    @JvmField val f_3 = BillingLogger()
    /** Product details are supported. */
    @JvmField var q = true

    fun b(): Boolean = connected

    /** Connects, then tells the listener on the main thread. */
    fun f(listener: c_2) {
        handler.post {
            connected = true
            listener.a(d0_2.i)
        }
    }

    fun g(): Handler = handler

    fun i(): BillingResult = BillingResult(6, "Internal error.")

    fun <T> k(callable: Callable<T>, timeoutMs: Long, onTimeout: Runnable, handler: Handler): Future<T>? {
        if (!connected) return null
        return executor.submit(callable)
    }

    fun queryProductDetailsAsync(productIds: List<String>, listener: (BillingResult, List<ProductDetails>) -> Unit) {
        handler.post {
            if (!connected) {
                listener(d0_2.j, emptyList())
            } else {
                listener(d0_2.i, productIds.filter { it in BillingStandIn.catalog }
                    .map { ProductDetails(it, BillingStandIn.catalog.getValue(it), BillingStandIn.CURRENCY) })
            }
        }
    }

    /** Launches the flow; its outcome reaches the purchases' listener on the main thread. */
    fun e(activity: Activity, params: d): BillingResult {
        if (!connected) return d0_2.j
        val productId = params.d?.firstOrNull()?.product?.productId
            ?: params.e?.firstOrNull()?.sku ?: return BillingResult(5, "Developer error.")
        handler.post {
            if (BillingStandIn.paid) {
                val token = UUID.randomUUID().toString()
                synchronized(purchased) { purchased.add(token) }
                val json = JSONObject().put("productId", productId).put("purchaseToken", token)
                    .put("orderId", "GPA.$token").put("purchaseTime", System.currentTimeMillis())
                purchasesListener.b(d0_2.i, mutableListOf(Purchase(json)))
            } else {
                purchasesListener.b(BillingResult(6, "No payment can be taken here."), null)
            }
        }
        return d0_2.i
    }

    /** Consumes a purchase token once. */
    fun consume(token: String?): BillingResult =
        if (token != null && synchronized(purchased) { purchased.remove(token) }) d0_2.i
        else BillingResult(8, "Item not owned.")
}
