/*
 * Packs a numeric selector and up to three untyped values into one Runnable, so a single class can
 * carry many kinds of deferred call to whatever executes it. A constructor fixes kind and fills
 * the three slots, and run() switches on kind, casts each slot to the type that branch expects and
 * forwards the values. Kinds 0 to 20 each pass the three values straight to one call. Kind 21
 * starts a purchase flow, 22 and 23 hand a result bundle to a login handler, 24 to 27 update
 * playback analytics state, 28 reports a DRM error, and every other value is read as a source load
 * notification. The slot each branch reads differs from kind to kind, so callers must place every
 * value where its kind expects it.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView

import analytics.AnalyticsCollectorImpl
import billing.BillingManager
import roomlambdas.QueryInterceptorDatabase

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.o_2
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.h.q_2
import com.applovin.exoplayer2.media.n_2
import com.applovin.exoplayer2.v_2
import com.applovin.impl.sdk.network.i_2
import com.applovin.impl.sdk.utils.l_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import appsflyerlambdas.AFb1xSDK
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.internal.play_billing.zzx
import com.google.common.collect.k0_2
import com.google.common.collect.o0_2
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose

import common.Holder
import common.HolderTag

import decoder.ReuseEvaluation

import drm.DrmEventDispatcher
import drm.DrmEventListener

import events.ListenerEvent

import java.util.ArrayList

import playback.AnalyticsForwarder
import playback.PlayerCallbacks
import playback.PlayerImpl
import playback.SourceList
import playback.TimelinePeriod
import playback.TrackFormat

import queue.PeriodQueueTracker

import source.LoadData
import source.PeriodId
import source.SourceEventDispatcher
import source.SourceEventListener

import analytics.EventLogger

import util.DeviceInfo

/**
 * Holds no mutable state: all four fields are set once in a constructor and only read in run().
 */
class DispatchTask : Runnable {
    /**
     * Picks the branch in run(). Any value other than 0 to 28, including a negative one, falls to
     * the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * arg1, arg2 and arg3 are untyped payload slots. A slot holding the wrong type only fails,
     * with a ClassCastException, when run() executes, not when the task is built.
     */
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    @JvmField
    val arg3: Any?

    constructor(callback: AdCallback?, ad: Ad?, location: String?) {
        // Fixes kind at 20, whose branch reads callback from arg1, ad from arg2 and location from
        // arg3.
        kind = 20
        arg1 = callback
        arg2 = ad
        arg3 = location
    }

    /**
     * The parameter order (arg1, arg3, kind, arg2) differs from the field order. For example,
     * DispatchTask(f, b, 24, p) stores b in arg3 and p in arg2.
     */
    constructor(arg1: Any?, arg3: Any?, kind: Int, arg2: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = arg2
    }

    /**
     * Takes the String first and types arg2 as KeyEvent.Callback, which Activity implements. This
     * fits kind 21, where arg3 is the item id and arg2 is the Activity.
     */
    constructor(arg3: String?, arg1: Any?, arg2: KeyEvent.Callback?, kind: Int) {
        this.kind = kind
        this.arg3 = arg3
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Casts to T? let a null slot through to the callee. Non-null casts, as in kinds 21 to 25,
     * throw on null instead.
     */
    override fun run() {
        when (kind) {
            // Kinds 0 and 1 reach the same type, but kind 0 reads arg2 as an array and kind 1
            // reads it as a list.
            0 -> {
                QueryInterceptorDatabase.d(arg1 as QueryInterceptorDatabase?, arg3 as String?, arg2 as Array<Any>?)
            }
            1 -> {
                QueryInterceptorDatabase.e(arg1 as QueryInterceptorDatabase?, arg3 as String?, arg2 as List<Any?>?)
            }
            2 -> {
                ApsAdViewImpl.a(arg1 as ApsAdViewImpl?, arg3 as String?, arg2 as ValueCallback<String>?)
            }
            3 -> {
                DtbOmSdkSessionManager.c(arg1 as DtbOmSdkSessionManager?, arg3 as View?, arg2 as FriendlyObstructionPurpose?)
            }
            4 -> {
                com.applovin.exoplayer2.b.g_2.a_2.h(arg1 as com.applovin.exoplayer2.b.g_2.a_2?, arg3 as v_2?, arg2 as com.applovin.exoplayer2.c.h_2?)
            }
            5 -> {
                com.applovin.exoplayer2.d.g_2.a_2.a(arg1 as com.applovin.exoplayer2.d.g_2.a_2?, arg3 as com.applovin.exoplayer2.d.g_2?, arg2 as Exception?)
            }
            6 -> {
                q_2.a_2.c(arg1 as q_2.a_2?, arg3 as q_2?, arg2 as m_2?)
            }
            7 -> {
                n_2.a_2.i(arg1 as n_2.a_2?, arg3 as v_2?, arg2 as com.applovin.exoplayer2.c.h_2?)
            }
            8 -> {
                com.applovin.impl.adview.d.b(arg1 as i_2?, arg3 as AppLovinPostbackListener?, arg2 as com.applovin.impl.sdk.n_2?)
            }
            9 -> {
                com.applovin.impl.mediation.d.b.a(arg1 as com.applovin.impl.mediation.d.b?, arg3 as com.applovin.impl.mediation.b.h_2?, arg2 as com.applovin.impl.mediation.b.g_2.a_2?)
            }
            10 -> {
                com.applovin.impl.privacy.a.c_2.f(arg1 as com.applovin.impl.privacy.a.c_2?, arg3 as Activity?, arg2 as com.applovin.impl.privacy.a.c_2.a_2?)
            }
            11 -> {
                com.applovin.impl.privacy.a.i_2.c(arg1 as com.applovin.impl.privacy.a.i_2?, arg3 as com.applovin.impl.privacy.a.e_2?, arg2 as Activity?)
            }
            12 -> {
                com.applovin.impl.sdk.a.b.g(arg1 as com.applovin.impl.sdk.a.b?, arg3 as View?, arg2 as List<Any>?)
            }
            13 -> {
                com.applovin.impl.sdk.a.b.a(arg1 as com.applovin.impl.sdk.a.b?, arg3 as String?, arg2 as Runnable?)
            }
            14 -> {
                com.applovin.impl.sdk.b.b.e(arg1 as com.applovin.impl.sdk.b.b?, arg3 as com.applovin.impl.sdk.ad.e_2?, arg2 as Runnable?)
            }
            15 -> {
                com.applovin.impl.sdk.network.f.a(arg1 as com.applovin.impl.sdk.network.f?, arg3 as com.applovin.impl.sdk.network.h_2?, arg2 as AppLovinPostbackListener?)
            }
            // Kinds 16 and 17 both call into l_2 with different slot roles. In 17 the String sits
            // in arg3 and is passed first, ahead of arg1.
            16 -> {
                l_2.f(arg1 as com.applovin.impl.sdk.n_2?, arg3 as Bitmap?, arg2 as ImageView?)
            }
            17 -> {
                l_2.c(arg3 as String?, arg1 as com.applovin.impl.sdk.n_2?, arg2 as ImageView?)
            }
            18 -> {
                com.applovin.impl.sdk.utils.m_2.z(arg1 as MaxAdReviewListener?, arg3 as String?, arg2 as MaxAd?)
            }
            19 -> {
                AFb1xSDK.e(arg1 as AFb1xSDK?, arg3 as Context?, arg2 as Intent?)
            }
            20 -> {
                // Reads arg2 before arg3, matching how the dedicated constructor stores ad in arg2
                // and location in arg3.
                com.chartboost.sdk.impl.d.a(arg1 as AdCallback?, arg2 as Ad?, arg3 as String?)
            }
            21 -> {
                // Launches the billing flow for the clicked item, using product details when available
                val id = arg3 as String
                // The item and source are saved on BillingManager and the click is logged before
                // any check, so they are recorded even when no flow starts.
                val source = arg1 as String
                val handler = arg2 as Activity
                BillingManager.currentSku = id
                BillingManager.source = source
                EventLogger.logEvent("purchase_item_click", "sku", id, "from", source)
                // When isBillingReady() is true, the product-details path runs. Otherwise the
                // SkuDetails path runs. Both need the id to be in skuIds.
                val billingReady = BillingManager.isBillingReady()
                val skus = BillingManager.skuIds
                if (billingReady) {
                    // The indexOf test is a membership check. An id missing from skuIds ends the
                    // branch after the logging above.
                    if (skus.indexOf(id) != -1) {
                        // If the map has no entry for id, the result is null and nothing more
                        // happens.
                        val productDetailsParams = BillingManager.productDetailsMap[id] as o_2?
                        if (productDetailsParams != null) {
                            val paramsBuilder = Holder(null as HolderTag?)
                            paramsBuilder.first = productDetailsParams
                            // second is filled only when a() is non-null; otherwise it keeps the
                            // value Holder was built with.
                            if (productDetailsParams.a() != null) {
                                paramsBuilder.second = productDetailsParams.a().d
                            }
                            zzx.zzc(paramsBuilder.first, "ProductDetails is required for constructing ProductDetailsParams.")
                            zzx.zzc(paramsBuilder.second, "offerToken is required for constructing ProductDetailsParams.")
                            // detailsParamsList
                            val immutableList = listOf(com.android.billingclient.api.e_2(paramsBuilder))
                            // billingFlowParams
                            val flowParamsBuilder = com.android.billingclient.api.d(0)
                            // Copies the single-entry list into a mutable ArrayList for the
                            // builder.
                            flowParamsBuilder.d = ArrayList(immutableList)
                            val billingResult = BillingManager.billingClient.e(handler, flowParamsBuilder.b())
                            val responseCode = billingResult.a
                            // Response code 0 produces no log. Any other code is logged with the
                            // id and the source saved earlier.
                            if (responseCode != 0) {
                                EventLogger.logPurchaseError(responseCode, id, BillingManager.source)
                            }
                        }
                    }
                } else if (skus.indexOf(id) != -1) {
                    // Falls back to the SkuDetails stored for the id. A missing entry again skips
                    // the flow silently.
                    val skuDetailsParams2 = BillingManager.skuDetailsMap[id] as SkuDetails?
                    if (skuDetailsParams2 != null) {
                        val billingFlowParams2 = com.android.billingclient.api.d(0)
                        val skuDetailsParamsList = ArrayList<SkuDetails>()
                        skuDetailsParamsList.add(skuDetailsParams2)
                        billingFlowParams2.e = skuDetailsParamsList
                        val billingResult = BillingManager.billingClient.e(handler, billingFlowParams2.b())
                        val responseCode = billingResult.a
                        if (responseCode != 0) {
                            EventLogger.logPurchaseError(responseCode, id, BillingManager.source)
                        }
                    }
                }
            }
            22 -> {
                val loginHandler = arg1 as CustomTabLoginMethodHandler
                val request = arg3 as LoginClient.Request
                val values = arg2 as Bundle
                try {
                    // If F returns normally, K gets the bundle and no error. If com.facebook.m_2
                    // is thrown, K is called with a null bundle and the exception.
                    loginHandler.F(values, request)
                    loginHandler.K(request, values, null)
                } catch (exception: com.facebook.m_2) {
                    loginHandler.K(request, null, exception)
                }
            }
            23 -> {
                val loginHandler = arg1 as NativeAppLoginMethodHandler
                val request = arg3 as LoginClient.Request
                val extras = arg2 as Bundle
                try {
                    loginHandler.F(extras, request)
                    loginHandler.L(extras, request)
                } catch (exception: com.facebook.v_2) {
                    val requestError: FacebookRequestError = exception.b
                    loginHandler.K(request, requestError.e, requestError.q(), requestError.c.toString())
                } catch (exception: com.facebook.m_2) {
                    loginHandler.K(request, null, exception.message, null)
                }
            }
            24 -> {
                // Rebuilds the tracked period queue from the new list of periods
                val forwarder = arg1 as AnalyticsForwarder
                val builder = arg3 as k0_2<*>
                val readingPeriodId = arg2 as PeriodId?
                val periods = builder.t()
                val collector = forwarder.collector as AnalyticsCollectorImpl
                val player = collector.player
                val tracker = collector.queueTracker
                tracker.queue = o0_2.n(periods)
                if (!periods.isEmpty()) {
                    // The first period in the list becomes the playing one. The reading id comes
                    // from arg2 and may be null.
                    tracker.playingPeriodId = periods[0] as PeriodId
                    tracker.readingPeriodId = readingPeriodId
                }
                // currentPeriodId is recomputed only when it is unset. It is derived from the
                // player, the new queue, the playing id and the stored period.
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as o0_2<*>?,
                        tracker.playingPeriodId as PeriodId?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // Runs on every call, whether or not the list was empty, using the player's
                // current timeline.
                tracker.updateTimelines((player as PlayerImpl).getCurrentTimeline())
            }
            25 -> {
                val holder = arg1 as Holder
                val pair = arg3 as Pair<*, *>
                val loadData = arg2 as LoadData?
                val collector = (holder.second as SourceList).analyticsCollector
                // The Pair carries the window index first and the period id second. The index is
                // cast to non-null Int, so a null first value throws.
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (collector as AnalyticsCollectorImpl).onLoadData(windowIndex, periodId, loadData)
            }
            26 -> {
                val holder = arg1 as Holder
                val pair = arg3 as Pair<*, *>
                val error = arg2 as Exception?
                val collector = (holder.second as SourceList).analyticsCollector
                // Same layout as kind 25. Here the optional exception in arg2 is forwarded as a
                // session error instead of load data.
                val windowIndex = pair.first as Int
                val periodId = pair.second as PeriodId?
                (collector as AnalyticsCollectorImpl).onSessionError(windowIndex, periodId, error)
            }
            27 -> {
                val holder = arg1 as Holder
                val format = arg3 as TrackFormat?
                val evaluation = arg2 as ReuseEvaluation?
                val sdkInt = DeviceInfo.sdkInt
                val player = (holder.second as PlayerCallbacks).player
                val collector = player.analyticsCollector as AnalyticsCollectorImpl
                // The event carries the reading event time, is sent under id 1009, and its
                // ListenerEvent gets the format, the evaluation and a fixed 0.
                val eventTime = collector.readingEventTime()
                collector.sendEvent(eventTime, 1009, ListenerEvent(eventTime, format, evaluation, 0))
            }
            28 -> {
                val dispatcher = arg1 as DrmEventDispatcher
                val listener = arg3 as DrmEventListener
                val error = arg2 as Exception?
                listener.onSessionError(dispatcher.windowIndex, dispatcher.periodId, error)
            }
            else -> {
                // Every unmatched kind ends here, so a task given a wrong kind usually fails with
                // a ClassCastException on arg1.
                val dispatcher = arg1 as SourceEventDispatcher
                val listener = arg3 as SourceEventListener
                val loadData = arg2 as LoadData?
                listener.onLoadData(dispatcher.windowIndex, dispatcher.periodId, loadData)
            }
        }
    }
}
