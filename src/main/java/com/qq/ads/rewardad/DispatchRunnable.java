/*
 * Defers one of many unrelated static calls behind a single Runnable type, so each posted task
 * carries only an integer selector and two untyped slots. The constructor stores the selector, a
 * target and an argument. run() switches on the selector, casts both slots to the types that
 * branch expects and forwards them to a static helper; two selectors do their work inline instead.
 * Callers must pair each selector with objects of the matching types, since a mismatch only
 * surfaces as a ClassCastException when run() executes.
 */
package com.qq.ads.rewardad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.x;
import com.qq.control.banner.BannerWrapper;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.f;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.ss.ttvideoengine.SubDesInfoModelProvider;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.log.EventSaver;
import com.ss.ttvideoengine.preRender.PreRenderController;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import flag.FlagRunnableHolder;
import process.ProcessHolder;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(): values 0 to 28 have their own cases, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int selector;

    /**
     * First operand, usually the object the forwarded call acts on; its expected type depends on
     * the selector and it is only cast inside run().
     */
    public final Object target;

    /**
     * Second operand handed to the forwarded call, likewise untyped until run() casts it.
     */
    public final Object argument;

    public DispatchRunnable(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Executes on whichever thread runs this Runnable; apart from selector 9, cast failures and
     * callee exceptions propagate to that thread.
     */
    @Override
    public final void run() {
        switch (this.selector){
            case 0:
                // Reached when RewardImpl.loadRv was called off the main thread and reposted via
                // runOnUiThread; now on the UI thread, the re-entered loadRv passes its thread
                // check and performs the load.
                RewardImpl.callLoadRvOnUiThread((RewardImpl) target, (Activity) argument);
                break;
            case 1:
                BannerWrapper.invokeShowBanner((BannerWrapper) target, (FrameLayout.LayoutParams) argument);
                break;
            case 2:
                BannerViewModel.j(((Consumer) target ),(BannerView) argument);
                break;
            case 3:
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) target, (Runnable) argument);
                break;
            case 4:
                IntentLauncher.a((IntentLauncher)target,(Intent)argument );
                break;
            case 5:
                LinkHandler.c((LinkHandler)target,(List)argument);
                break;
            case 6:
                SmaatoSdkRepository.m((SmaatoSdkRepository) target,(Consumer) argument);
                break;
            case 7:
                SmaatoSdkRepository.l(((Consumer) target),(Throwable) argument);
                break;
            case 8:
                SmaatoSdkRepository.a((SmaatoSdkRepository)target,(List)argument );
                break;
            case 9:
                x self = (x) this.target;
                Callback callback = (Callback) this.argument;
                try {
                    // Obtains the response synchronously from the target; any Exception thrown
                    // here skips onResponse and goes to onFailure below.
                    Response response = self.a();
                    try {
                        callback.onResponse(self, response);
                    } catch (Throwable th) {
                        // If the callback throws, the response is closed before rethrowing so it
                        // is not left open; a failure while closing is attached as suppressed
                        // rather than replacing the original error.
                        try {
                            response.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // On the normal path the response is closed only after onResponse returns, so
                    // the callback can still read it.
                    response.close();
                } catch (Exception e) {
                    // Walks the cause chain for the first IOException so onFailure always receives
                    // one: a RuntimeException whose cause is a SocketTimeoutException yields that
                    // timeout, while a chain with no IOException ends at null and gets a new
                    // IOException wrapping an "Unknown Error" throwable.
                    Throwable cause = e;
                    IOException ioException = null;
                    while (true) {
                        if (cause == null) {
                            ioException = new IOException(new Throwable("Unknown Error"));
                            break;
                        } else if (cause instanceof IOException) {
                            ioException = (IOException) cause;
                            break;
                        } else {
                            cause = cause.getCause();
                        }
                    }
                    callback.onFailure(self, ioException);
                }
                break;
            case 10:
                Intents.a((Context)this.target,(Intent)this.argument);
                break;
            case 11:
                ProcessHolder.handle((ProcessHolder) this.target, this.argument);
                break;
            case 12:
                AdQualityViolationReporter.a((AdQualityViolationReporter)this.target,(String)this.argument );
                break;
            case 13:
                EventListenerNotifications.h(((EventListenerNotifications) this.target),(Consumer) this.argument);
                break;
            case 14:
                EventListenerNotifications.l(((EventListenerNotifications) this.target),(InterstitialRequestError) argument);
                break;
            case 15:
                f.a((f)this.target,(Activity) this.argument);
                break;
            case 16:
                RendererHelper.a(((View) this.target),(RichMediaAdContentView)this.argument);
                break;
            case 17:
                RewardedAdEventListenerNotifications.h((EventListener)this.target,(RewardedRequestError)this.argument);
                break;
            case 18:
                RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications)this.target,(Consumer)this.argument );
                break;
            case 19:
                VastBeaconTracker.a((VastBeaconTracker) this.target,(Set)this.argument);
                break;
            case 20:
                VastErrorTracker.a(((VastErrorTracker) this.target),((String)this.argument));
                break;
            case 21:
                FlagRunnableHolder holder = ((FlagRunnableHolder) this.target);
                Runnable runnable = (Runnable)argument;
                // Clears the holder's scheduled flag before the work runs, so a request to
                // schedule again made during or after this run is not mistaken for one still
                // pending.
                holder.scheduled.set(false);
                runnable.run();
                break;
            case 22:
                VastElementView.g(((VastElementView)this.target),(String) this.argument);
                break;
            case 23:
                TTVideoEngineImpl.j(((TTVideoEngineImpl) this.target),((SubDesInfoModelProvider) this.argument));
                break;
            case 24:
                EventSaver.a(((EventSaver) this.target),((String) this.argument));
                break;
            case 25:
                PreRenderController.a(((PreRenderController) this.target),((TTVideoEngine) this.argument));
                break;
            case 26:
                BiddingBaseManager.b(((BiddingBaseManager) this.target),((String) this.argument));
                break;
            case 27:
                BiddingBaseManager.c(((BiddingBaseManager) this.target),(BiddingSignals) this.argument);
                break;
            case 28:
                ShowOperationState.a(((ShowOperationState) this.target),(UnityAds.UnityAdsShowCompletionState) this.argument);
                break;
            // Catches every selector outside 0 to 28, so any unknown value is cast and handed to
            // ShowOperationState.b, failing with ClassCastException if the slots hold other types.
            default:
                ShowOperationState.b(((ShowOperationState) this.target),((String) this.argument));
                break;
        }
    }
}
