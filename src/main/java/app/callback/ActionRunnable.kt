/*
 * Runs one deferred action, chosen by kind, on a payload held as Any. Each branch casts the
 * payload to the type it expects and calls into it. The creator must pair each kind with a
 * matching payload, since a wrong pairing fails the cast with ClassCastException. Kinds 0 to 28
 * each have a branch, and any other value treats the payload as an InterstitialAdActivity and
 * finishes it.
 */
package app.callback

import app.ads.AdController
import app.dispatch.PendingDelivery
import app.testsuite.TestSuiteAction
import com.inmobi.media.r1_2
import com.inmobi.media.v2_2
import com.inmobi.media.wc_2
import com.inmobi.media.x0_2
import com.inmobi.media.yb_2
import com.inmobi.media.z1_2
import com.inmobi.media.z2_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.a_2
import com.ironsource.mediationsdk.testSuite.webView.c_2
import com.monetization.ads.exo.drm.b
import com.qq.ads.interstitialad.InterImpl
import com.qq.ads.rewardad.RewardImpl
import com.qq.control.banner.BannerWrapper
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner
import com.smaato.sdk.core.locationaware.LocationAwareGdprImpl
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.yandex.mobile.ads.impl.af_2
import java.util.concurrent.CountDownLatch

/**
 * The same class serves every action, so kind alone decides how payload is read, and both are
 * fixed at construction.
 */
class ActionRunnable(val payload: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> r1_2.a(payload as r1_2)
            1 -> v2_2.a(payload as v2_2)
            2 -> wc_2.a(payload as wc_2)
            // Here the payload is cast to com.inmobi.media.f rather than to x0_2 itself.
            3 -> x0_2.b(payload as com.inmobi.media.f)
            // The nullable casts in this branch and others let a null payload through to the
            // called method instead of failing.
            4 -> yb_2.a(payload as Map<*, *>?)
            5 -> z2_2.b(payload as z1_2)
            6 -> InMobiUnifiedIdService.a(payload as InMobiUserDataModel?)
            7 -> InMobiUnifiedIdService.b(payload as InMobiUnifiedIdInterface?)
            // Releases one count on the latch, so a thread waiting on it can go on once the count
            // reaches zero.
            8 -> (payload as CountDownLatch).countDown()
            9 -> LevelPlayNativeAd.d(payload as LevelPlayNativeAd)
            10 -> a_2.b(payload as a_2)
            11 -> c_2.f(payload as c_2?)
            12 -> c_2.c(payload as TestSuiteAction)
            13 -> c_2.b.b(payload as c_2.b)
            14 -> {
                // The AdController is used through its af_2 type; the result of its e() is passed
                // back into its own b().
                val controller: af_2 = payload as AdController
                controller.b(controller.e())
            }
            15 -> {
                // Delivers the pending value once and unregisters it from its dispatcher.
                val delivery = payload as PendingDelivery
                // The delivered flag makes a second run of the same delivery do nothing, so the
                // value reaches the listener at most once.
                if (!delivery.delivered) {
                    val listener = delivery.listener
                    // With no listener the value is dropped, but the entry is still removed from
                    // the dispatcher and marked delivered.
                    if (listener != null) {
                        listener.deliver(delivery.value)
                    }
                    delivery.dispatcher.pending.remove(delivery)
                    delivery.delivered = true
                }
            }
            // The payload's b is called with null as its argument.
            16 -> (payload as b).b(null)
            17 -> InterImpl.runShowIsLambda(payload as InterImpl)
            18 -> RewardImpl.callShowRvIfReady(payload as RewardImpl)
            19 -> BannerWrapper.invokeHideBanner(payload as BannerWrapper)
            20 -> AppBackgroundAwareHandler.b(payload as AppBackgroundAwareHandler?)
            21 -> (payload as GoogleAdvertisingClientInfo).fetchGAIDandTrackingEnabled()
            22 -> ProcessLifecycleOwner.a(payload as ProcessLifecycleOwner?)
            23 -> (payload as LocationAwareGdprImpl).checkConsentCountry()
            24 -> (payload as LocationAwareLgpdImpl).checkConsentCountry()
            25 -> ViewVisibilityObserver.c(payload as ViewVisibilityObserver)
            26 -> OMWebViewViewabilityTracker.a(payload as OMWebViewViewabilityTracker?)
            27 -> AppBackgroundAwareScheduler.a(payload as AppBackgroundAwareScheduler?)
            28 -> (payload as InterstitialCsmAdLoader).loadAd()
            else -> (payload as InterstitialAdActivity).finish()
        }
    }
}
