/*
 * Carries a selector, a timestamp and two object arguments into a Runnable, so several timestamped
 * calls can be posted and run later. The three-argument constructor fixes selector 2, which tracks
 * the app-events session. That branch starts a session when none exists, restarts it after a long
 * gap and counts short interruptions. After every update it stamps the session and calls save() on
 * it. Every other selector casts the stored target and argument to the types its branch expects
 * and forwards the timestamp.
 */
package com.applovin.exoplayer2.m

import analytics.AnalyticsDispatcher
import android.content.Context
import com.facebook.internal.y_2
import com.facebook.t_2
import com.yandex.mobile.ads.impl.mo1
import dispatch.ListenerEvent
import app.events.AppEventsHelper
import app.events.ParamBuilder
import app.events.SessionInfo
import player.PlayerListener
import render.RenderCallback

/** Runs one deferred call with a timestamp and two arguments; [b_3] selects which call is made. */
class r_2 : Runnable {
    @JvmField val b_3: Int
    @JvmField val c: Long
    @JvmField val d: Any?
    @JvmField val e: Any?

    constructor(timestamp: Long, context: Context?, activityName: String?) {
        b_3 = 2
        c = timestamp
        d = activityName
        e = context
    }

    constructor(target: Any?, argument: Any?, timestamp: Long, type: Int) {
        b_3 = type
        d = target
        e = argument
        c = timestamp
    }

    override fun run() {
        when (b_3) {
            0 -> {
                val event = d as n_2.a_2
                n_2.a_2.h(event, e, c)
            }
            1 -> {
                val adView = d as com.applovin.impl.adview.q_2
                val context = e as Context
                com.applovin.impl.adview.q_2.c(adView, context, c)
            }
            2 -> {
                val ts = c
                val activityName = d as String
                val context = e as Context
                // la is read before the null check, so it is null whenever there is no session. A
                // session without a lastEventTime is neither restarted nor counted; it only gets
                // stamped below.
                val la = ParamBuilder.session?.lastEventTime
                if (ParamBuilder.session == null) {
                    ParamBuilder.session = SessionInfo(ts, null)
                    AppEventsHelper.logActivateApp(activityName, ParamBuilder.sessionKey, context)
                } else if (la != null) {
                    val sid = ts - la
                    val settings = y_2.b(t_2.b())
                    // The timeout is given in seconds and defaults to 60.
                    if (sid > (settings?.b ?: 60) * 1000) {
                        // With the default of 60 seconds, a gap of 61000 ms ends the old session
                        // with a deactivation and starts a new one with an activation. The session
                        // is then replaced.
                        AppEventsHelper.logDeactivateApp(activityName, ParamBuilder.session, ParamBuilder.sessionKey)
                        AppEventsHelper.logActivateApp(activityName, ParamBuilder.sessionKey, context)
                        ParamBuilder.session = SessionInfo(ts, null)
                    } else if (sid > 1000) {
                        // A gap over one second but within the timeout, such as 5000 ms, counts as
                        // an interruption of the same session. A gap of 1000 ms or less only
                        // updates the timestamp.
                        ParamBuilder.session?.let { it.interruptionCount++ }
                    }
                }
                ParamBuilder.session?.lastEventTime = ts
                ParamBuilder.session?.save()
            }
            3 -> {
                val f = d as RenderCallback
                val monitor = e
                val owner = (f.listener as PlayerListener).player
                val collector = owner.analyticsCollector as AnalyticsDispatcher
                val eventContext = collector.newEventContext()
                collector.dispatch(eventContext, 26, com.applovin.exoplayer2.a.d(eventContext, monitor, c, 3))
                // The extra event is sent only when the reported output is the very object the
                // player currently renders to, compared by identity.
                if (owner.videoOutput === monitor) {
                    val event = ListenerEvent(6)
                    owner.listeners.sendEvent(26, event)
                }
            }
            else -> {
                mo1.a_2.j(d as mo1.a_2, e, c)
            }
        }
    }
}
