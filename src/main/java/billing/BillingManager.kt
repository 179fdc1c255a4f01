/*
 * Holds the single billing state: the billing client, the SKU ids to sell, their loaded details
 * and the screens that listen for results. Any work that needs the client goes through
 * runWhenConnected, which either runs it at once or stores it until the callback a reports code 0.
 * queryPurchases fills productDetailsMap and clears goodsList, so the next getGoodsList call
 * rebuilds the shop list from whichever detail map isBillingReady selects. A purchase starts in
 * launchPurchase and ends in b, which notifies listeners, logs analytics and consumes each
 * successful purchase.
 */
package billing

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.room.DispatchTask
import com.zenvovia.tt.iap.PurchaseDetailInitObserver
import prefs.AppInfo

import billinglog.BillingLogPayloads

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d0_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.k0_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.x
import com.zenvovia.tt.App
import com.zenvovia.tt.R
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhy
import com.google.android.gms.internal.play_billing.zzic
import com.google.android.gms.internal.play_billing.zzii
import com.google.android.gms.internal.play_billing.zzis
import com.qq.control.QQSDKAnalytics

import shared.PurchaseRevenueListener

import java.util.HashMap
import java.util.LinkedList

import util.StringUtil

import org.json.JSONObject

import app.media.ViewUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * As a Kotlin object it has one instance, so all state here is shared across screens. It also
 * receives the client's callbacks, because it passes itself as this to billingClient.f.
 */
object BillingManager : r_2, c_2 {
    /**
     * This is lateinit, so it must be assigned before any method here touches the client, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: b

    /**
     * This is a single slot: a newer runWhenConnected call replaces a callback that is still
     * waiting, and the slot is cleared after the callback runs.
     */
    private var pendingCallback: Runnable? = null
    /**
     * Only b reads this, for analytics; while it is null, no purchase, cancel or failure event is
     * logged.
     */
    var currentSku: String? = null
    /**
     * This is sent as the from value in purchase analytics; the launchPurchase parameter of the
     * same name shadows it and does not change it.
     */
    var source = ""

    /**
     * The order here sets the order of getGoodsList. Fill it before queryPurchases, whose query
     * takes a copy through toList.
     */
    val skuIds = LinkedList<String>()

    /** The screens told of billing events (BillingListener) and of coins bought (CoinListener). */
    val listeners = LinkedList<Any>()

    /** Credits the coins of each consumed purchase and tells the screens the new balance. */
    val pendingLogs = LinkedList<PendingLog>().apply {
        // The entry reads the balance twice, once to add the coins and once to pass on the updated
        // value: a balance of 1000 plus 330 coins sends 1330 to every CoinListener.
        add(PendingLog { coins ->
            AppInfo.setCoinBalance(AppInfo.getCoinBalance2() + coins)
            listeners.filterIsInstance<CoinListener>().forEach { it.onCoinsChanged(AppInfo.getCoinBalance2()) }
        })
    }
    /**
     * Keyed by product id; queryPurchases overwrites the entries it reloads and never removes the
     * others.
     */
    val productDetailsMap = HashMap<String, o_2>()
    /**
     * getGoodsList reads from this map instead when isBillingReady returns false.
     */
    val skuDetailsMap = HashMap<String, SkuDetails>()
    /** True once the products' details have loaded. */
    val productsLiveData = MutableLiveData<Boolean>()

    /**
     * getGoodsList builds this cache lazily and queryPurchases clears it.
     */
    private val goodsList = LinkedList<GoodsBean>()

    /**
     * The list is built only when it is empty, so later calls return the same instance until
     * queryPurchases clears it; an empty result is rebuilt on every call.
     */
    fun getGoodsList(): LinkedList<GoodsBean> {
        if (goodsList.isEmpty()) {
            // The choice of map depends on isBillingReady, which also writes a log entry each time
            // it is called.
            val isSubReady = isBillingReady()
            if (isSubReady) {
                // SKU ids without loaded details are skipped, so the list can be shorter than
                // skuIds.
                skuIds.forEach { sku ->
                    val detail = productDetailsMap[sku]
                    if (detail != null) {
                        val offerDetails = detail.a()!!
                        val coinNum = getCoinNum(sku)
                        val bonusCoinNum = getBonusCoinNum(sku)
                        // The arguments go by position: offerDetails.c, b and a fill currencyCode,
                        // priceAmountMicros and formattedPrice.
                        goodsList.add(
                            GoodsBean(
                                coinNum,
                                sku,
                                offerDetails.c,
                                offerDetails.b,
                                offerDetails.a,
                                bonusCoinNum
                            )
                        )
                    }
                }
            } else {
                skuIds.forEach { sku ->
                    val detail = skuDetailsMap[sku]
                    if (detail != null) {
                        val coinNum = getCoinNum(sku)
                        val bonusCoinNum = getBonusCoinNum(sku)
                        val json = detail.b
                        // optString and optLong return empty text and 0 for a missing key instead
                        // of throwing, so an incomplete entry yields a zero price rather than an
                        // error.
                        val code = json.optString("price_currency_code")
                        val formatPrice = json.optString("price")
                        // Micros are millionths of the currency unit, so 1990000 means 1.99.
                        val priceAmountMicros = json.optLong("price_amount_micros")
                        goodsList.add(
                            GoodsBean(
                                coinNum,
                                sku,
                                code,
                                priceAmountMicros,
                                formatPrice,
                                bonusCoinNum
                            )
                        )
                    }
                }
            }

        }
        return goodsList
    }

    /**
     * The bonus comes on top of getCoinNum, so for the s1 id a buyer gets 300 plus 30 coins;
     * unknown ids get 0.
     */
    fun getBonusCoinNum(sku: String) = when (sku) {
        "com.flexdrama.coins.s1" -> 30
        "com.flexdrama.coins.s2" -> 100
        "com.flexdrama.coins.m1" -> 150
        "com.flexdrama.coins.m2" -> 300
        "com.flexdrama.coins.b1" -> 875
        "com.flexdrama.coins.b2" -> 2500
        else -> 0
    }

    /**
     * Gives the base coins for each known SKU id; any other id maps to 0, so an unlisted product
     * shows zero coins.
     */
    fun getCoinNum(sku: String) = when (sku) {
        "com.flexdrama.coins.s1" -> 300
        "com.flexdrama.coins.s2" -> 500
        "com.flexdrama.coins.m1" -> 1000
        "com.flexdrama.coins.m2" -> 1500
        "com.flexdrama.coins.b1" -> 2500
        "com.flexdrama.coins.b2" -> 5000
        else -> 0
    }

    // Checks feature support on the billing client and logs the outcome
    fun isBillingReady(): Boolean {
        // Picks a result from d0_2 according to client.b() and client.q, logs it through
        // client.f_3 as a failure or a success, and returns whether its code is 0.
        val client = billingClient
        var failurePayload: zzhy? = null
        var successPayload: zzic? = null
        val result: j_2
        // When client.b() is false, the outcome is fixed to d0_2.j and logged through the shared
        // BillingLogPayloads helpers.
        if (!client.b()) {
            result = d0_2.j
            if (result.a != 0) {
                client.f_3.logFailure(BillingLogPayloads.buildFailurePayload(2, 5, result))
            } else {
                client.f_3.logSuccess(BillingLogPayloads.buildSuccessPayload(5))
            }
        } else {
            // Otherwise client.q chooses between d0_2.i and d0_2.p, and the payload is built
            // inline below.
            result = if (client.q) d0_2.i else d0_2.p
            if (result.a != 0) {
                val logger = client.f_3
                // If building the payload throws, the error is reported under the BillingLogger
                // tag and the method still goes on to log and return.
                try {
                    val builder = zzhy.zzv()
                    val statusBuilder = zzii.zzv()
                    statusBuilder.zzk(result.a)
                    statusBuilder.zzj(result.b_3)
                    statusBuilder.zzl(20)
                    builder.zzi(statusBuilder)
                    builder.zzk(5)
                    val detailsBuilder = zzis.zzv()
                    detailsBuilder.zzi(10)
                    builder.zzj(detailsBuilder.zzc() as zzis)
                    failurePayload = builder.zzc() as zzhy
                } catch (e: Exception) {
                    zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                }
                logger.logFailure(failurePayload)
            } else {
                val logger = client.f_3
                try {
                    val builder = zzic.zzv()
                    builder.zzj(5)
                    val detailsBuilder = zzis.zzv()
                    detailsBuilder.zzi(10)
                    builder.zzi(detailsBuilder.zzc() as zzis)
                    successPayload = builder.zzc() as zzic
                } catch (e: Exception) {
                    zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                }
                logger.logSuccess(successPayload)
            }
        }
        // Only the code of the chosen result decides the return value; the logging steps do not
        // affect it.
        return result.a == 0
    }

    /**
     * Passing null drops any callback that is still waiting and, if client.b() is false, starts
     * another f(this) call.
     */
    override fun onBillingServiceDisconnected() {
        runWhenConnected(null)
    }

    /**
     * This completes billingClient.f(this). The waiting callback runs only on code 0; otherwise it
     * stays stored until the next runWhenConnected call replaces it.
     */
    override fun a(billingResult: j_2) {
        if (billingResult.a == 0) {
            pendingCallback?.run()
            pendingCallback = null
        }
    }

    /**
     * The callback is stored before the test, so the immediate path and the deferred path both go
     * through pendingCallback; clearing it after the run keeps it from running twice.
     */
    fun runWhenConnected(callback: Runnable?) {
        pendingCallback = callback
        if (billingClient.b()) {
            pendingCallback?.run()
            pendingCallback = null
        } else {
            billingClient.f(this)
        }
    }

    /**
     * Loads the details of the products in skuIds, then runs onLoaded.
     */
    fun queryPurchases(onLoaded: Runnable) {
        // The query starts only when runWhenConnected runs this block, so onLoaded may fire long
        // after this method returns.
        runWhenConnected {
            billingClient.queryProductDetailsAsync(skuIds.toList()) { result, details ->
                if (result.a == 0) {
                    details.forEach { productDetailsMap[it.productId] = it }
                    // Clearing the cache makes the next getGoodsList call rebuild from the fresh
                    // details.
                    goodsList.clear()
                    onLoaded.run()
                }
            }
        }
    }

    /** Observes productsLiveData until owner is destroyed. */
    fun addPurchaseDetailInitObserver(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        productsLiveData.observe(owner, observer)
        owner.lifecycle.addObserver(PurchaseDetailInitObserver(owner))
    }

    /** Starts the purchase of goods, bought from source. */
    fun launchPurchase(activity: Activity, goods: GoodsBean, source: String = "episode_purchase") {
        // DispatchTask is handed to runWhenConnected as the callback, so the purchase starts
        // through the same connection path as any other work.
        runWhenConnected(DispatchTask(goods.productId, source, activity, 21))
    }

    override fun b(billingResult: j_2, purchases: MutableList<Purchase>?) {
        // Every BillingListener receives the raw code first, whatever the outcome, including codes
        // handled by the else branch.
        listeners.filterIsInstance<BillingListener>().forEach { it.onBillingEvent(billingResult.a) }
        when (billingResult.a) {
            // OK
            0 -> {
                runCatching {
                    // runCatching keeps a failed toast from stopping the consume steps below.
                    ViewUtils.showToast(App.instance.getString(R.string.payment_suc))
                }
                // Each purchase logs its own purchase_suc event, but all of them use the same
                // currentSku, so a batch of several purchases repeats one SKU.
                purchases?.forEach { purchase ->
                    currentSku?.let {
                        val keyValues = arrayOf<Any>("sku", it, "from", source)
                        val params = JSONObject()
                        // Pairs each key at an even index with the value after it, so sku, s,
                        // from, src becomes the object with sku set to s and from set to src.
                        for (i in keyValues.indices step 2) {
                            params.put(keyValues[i].toString(), keyValues[i + 1])
                        }
                        QQSDKAnalytics.instance().logTaskEvent("purchase_suc", StringUtil.toJsonArray(params).toString())
                    }
                    val blob = purchase.c
                    // The token is read from the purchase JSON under token, falling back to
                    // purchaseToken.
                    val tipToken = blob.optString("token", blob.optString("purchaseToken"))
                    if (tipToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val consumePurchaseParams = l_2()
                    consumePurchaseParams.b = tipToken
                    val client = billingClient
                    // The two failure paths below report to this listener directly through
                    // onConsumeResponse.
                    val listener = PurchaseRevenueListener(purchase)
                    // Consume the purchase asynchronously
                    if (!client.b()) {
                        val result = d0_2.j
                        client.f_3.logFailure(BillingLogPayloads.buildFailurePayload(2, 4, result))
                        listener.onConsumeResponse(result, consumePurchaseParams.b!!)
                        return@forEach
                    }
                    // When client.k returns null, the result of client.i() is logged and passed to
                    // the listener instead.
                    if (client.k(
                            x(client, consumePurchaseParams, listener, 4),
                            30000L,
                            k0_2(client, listener, 0, consumePurchaseParams),
                            client.g()
                        ) == null
                    ) {
                        val result = client.i()
                        client.f_3.logFailure(BillingLogPayloads.buildFailurePayload(25, 4, result))
                        listener.onConsumeResponse(result, consumePurchaseParams.b!!)
                    }
                }
            }
            // USER_CANCELED
            1 -> {
                runCatching {
                    ViewUtils.showToast(App.instance.getString(R.string.payment_failed))
                }
                // A cancel logs purchase_cancel with the same sku and from pairs as a success, but
                // with no result code.
                currentSku?.let {
                    val keyValues = arrayOf<Any>("sku", it, "from", source)
                    val params = JSONObject()
                    for (i in keyValues.indices step 2) {
                        params.put(keyValues[i].toString(), keyValues[i + 1])
                    }
                    QQSDKAnalytics.instance().logTaskEvent("purchase_cancel", StringUtil.toJsonArray(params).toString())
                }
            }
            else -> {
                runCatching {
                    ViewUtils.showToast(App.instance.getString(R.string.payment_failed))
                }
                currentSku?.let {
                    // Only this branch adds result_code, so analytics can tell failed purchases
                    // apart by their code.
                    val keyValues = arrayOf<Any>("sku", it, "result_code", billingResult.a, "from", source)
                    val params = JSONObject()
                    for (i in keyValues.indices step 2) {
                        params.put(keyValues[i].toString(), keyValues[i + 1])
                    }
                    QQSDKAnalytics.instance().logTaskEvent("purchase_failed", StringUtil.toJsonArray(params).toString())
                }
            }
        }
    }
}
