/*
 * Packs a call selector, a timestamp and one target object into a Runnable, so one class can post
 * any of several timestamped calls to run later. The first constructor fixes the selector to 6 and
 * stores a callback. The second constructor takes the selector explicitly. On run, the selector
 * picks a branch that casts the stored target to the type that branch expects and hands it the
 * timestamp. If the selector and the target type do not match, the failure is a ClassCastException
 * at run time, not at construction.
 */
package com.applovin.exoplayer2.b

import analytics.AnalyticsDispatcher
import com.inmobi.media.t1_2
import com.smaato.sdk.core.util.Objects
import com.yandex.mobile.ads.impl.ux
import com.yandex.mobile.ads.impl.zc_2
import holder.ObjectHolder
import kotlin.jvm.functions.Function0
import player.PlayerListener
import views.ViewAction
import views.ViewPresenter

/** Runs one deferred call for a timestamp; [b] selects which call is made. */
class a0_2 : Runnable {
    @JvmField val b: Int
    @JvmField val c: Long
    @JvmField val d: Any?

    constructor(timestamp: Long, callback: Function0<*>?) {
        // Selector 6 must pair with this constructor, because that branch of run casts the stored
        // target to Function0.
        b = 6
        c = timestamp
        d = callback
    }

    constructor(target: Any?, timestamp: Long, type: Int) {
        b = type
        d = target
        c = timestamp
    }

    override fun run() {
        val type = b
        val timestamp = c
        val control = d
        when (type) {
            0 -> {
                g_2.a_2.e(control as g_2.a_2, timestamp)
            }
            1 -> {
                com.applovin.impl.sdk.m_2.c(control as com.applovin.impl.sdk.m_2, timestamp)
            }
            2 -> {
                // The holder's value must be a PlayerListener whose player exposes an
                // AnalyticsDispatcher. The timestamp and a constant 3 go into the dispatched
                // payload.
                val monitor = (control as ObjectHolder).value as PlayerListener
                val collector = monitor.player.analyticsCollector as AnalyticsDispatcher
                val eventContext = collector.newEventContext()
                collector.dispatch(eventContext, 1010, com.applovin.exoplayer2.a.m_2(eventContext, timestamp, 3))
            }
            3 -> {
                (control as com.google.android.material.datepicker.i_2)
                // Non-breaking spaces keep the formatted date on one line.
                val date = kotlin.jvm.internal.p_2.r(timestamp).replace(' ', '\u00a0')
                control.b.error = String.format(control.f, date)
                control.a()
            }
            4 -> {
                t1_2.a(control as t1_2, timestamp)
            }
            5 -> {
                (control as ViewPresenter).updatePending = false
                // The pending flag is already cleared at this point, so it resets even when view
                // is null and onNotNull skips the ViewAction.
                Objects.onNotNull(
                    control.view,
                    ViewAction(control, timestamp)
                )
            }
            6 -> {
                ux.b(timestamp, control as Function0<*>)
            }
            else -> {
                // Any selector outside 0 through 6, including a negative one, lands here.
                zc_2.a_2.h(control as zc_2.a_2, timestamp)
            }
        }
    }
}
