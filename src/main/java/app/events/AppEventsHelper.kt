/*
 * Sends app activation and deactivation events with session metrics, and also implements several
 * interfaces whose methods mostly forward to static helpers in g_2, plus one point reader. The two
 * logging entry points run behind CrashGuard: each returns at once when the class is shielded, and
 * any Throwable goes to CrashGuard.reportCrash instead of the caller. Activation adds a package
 * hash that getPackageSignatureHash computes on the shared INSTANCE. Deactivation turns the
 * session's gap into a quanta bucket and its length into seconds. The interface overrides keep no
 * state of their own, and k0 turns reader tokens into a scaled PointF.
 */
package app.events

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PointF
import android.os.Bundle

import app.shield.CrashGuard

import com.facebook.f0
import com.facebook.i0_2
import com.facebook.p0_2

import ii.o_2

import java.util.Locale

import mi.e1_2
import mi.g0
import mi.l0_2
import mi.o1_2
import mi.p_2
import mi.z0_2

import org.json.JSONObject

import p.e0

import xg.x0_2

import y2.r_2

/**
 * The class has no fields: instances differ only by identity, and each override works only from
 * its receiver and arguments.
 */
class AppEventsHelper : o_2, le.h_2, ni.b, e0, x0_2 {

    companion object {
        @JvmField
        val INSTANCE: AppEventsHelper = AppEventsHelper()

        @JvmField
        val SESSION_QUANTA_THRESHOLDS_MS = longArrayOf(
            (60000L * 5), (60000L * 15), (60000L * 30), (60000L * 60), (60000L * 60 *
                    6), (60000L * 60 * 12),
            (60000L * 60 * 24), (60000L * 60 * 24 * 2), (60000L * 60 * 24 * 3), (60000L * 60 *
                    24 * 7),
            (60000L * 60 * 24 * 14), (60000L * 60 * 24 * 21), (60000L * 60 * 24 * 28),
            (60000L * 60 * 24 * 30 * 2), (60000L * 60 * 24 * 30 * 3), (60000L * 60 * 24 *
                    30 * 4),
            (60000L * 60 * 24 * 30 * 5), (60000L * 60 * 24 * 30 * 6), (60000L * 60 * 24 *
                    365)
        )

        @JvmField
        val DEFAULT: AppEventsHelper = AppEventsHelper()

        @JvmField
        val SHARED: AppEventsHelper = AppEventsHelper()

        @JvmField
        val COMMON: AppEventsHelper = AppEventsHelper()

        @JvmField
        val GLOBAL: AppEventsHelper = AppEventsHelper()

        @JvmStatic
        fun logActivateApp(activityName: String?, application: String?, context: Context) {
            val instance = INSTANCE

            // When shielded, nothing is logged and no exception is raised.
            if (CrashGuard.isShielded(AppEventsHelper::class.java)) {
                return
            }

            try {
                val bundle = Bundle()
                bundle.putString("fb_mobile_launch_source", "Unclassified")
                // getPackageSignatureHash returns null on any failure, and putString then stores a
                // null value in the bundle.
                bundle.putString("fb_mobile_pckg_fp", instance.getPackageSignatureHash(context))
                bundle.putString(
                    "fb_mobile_app_cert_hash",
                    c1.j_2.d(context)
                )
                val logger = com.facebook.appevents.l_2(activityName, application)
                // The event is built either way but is only sent when p0_2.c() is true; the h_2.c
                // step below does not depend on this check.
                if (p0_2.c()) {
                    logger.d(
                        bundle,
                        "fb_mobile_activate_app"
                    )
                }
                // The logger gets its own CrashGuard check, so a shielded logger skips this call
                // without affecting the event sent above.
                if (f0.i() != com.facebook.appevents.k_2.EXPLICIT_ONLY && !CrashGuard.isShielded(logger)) {
                    try {
                        com.facebook.appevents.h_2.c(com.facebook.appevents.o_2.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(logger, e)
                    }
                }
            } catch (e: Throwable) {
                // No failure here reaches the caller; all are passed to CrashGuard.reportCrash.
                CrashGuard.reportCrash(AppEventsHelper::class.java, e)
            }
        }

        @JvmStatic
        fun logDeactivateApp(
            application: String?,
            session: h1.l_2?,
            contentString: String?
        ) {
            if (CrashGuard.isShielded(AppEventsHelper::class.java)) {
                return
            }
            if (session == null) {
                return
            }

            var timeBetweenSessions: Long
            try {
                // A missing gap counts as zero, which lands in bucket 0. The read has its own
                // guard, so a failure returns before any event is built.
                timeBetweenSessions = session.e ?: 0L
            } catch (e: Throwable) {
                CrashGuard.reportCrash(AppEventsHelper::class.java, e)
                return
            }

            val instance = INSTANCE

            try {
                // A negative gap means the clock moved back between sessions. It is reported and
                // then clamped to 0; a negative gap would also fall in bucket 0, because the first
                // threshold is above it.
                if (timeBetweenSessions < 0) {
                    if (!CrashGuard.isShielded(instance)) {
                        try {
                            l1.a_2.x(i0_2.APP_EVENTS, "h1.m", "Clock skew detected")
                        } catch (e: Throwable) {
                            CrashGuard.reportCrash(instance, e)
                        }
                    }
                    timeBetweenSessions = 0
                }
                val sessionStartTime = session.a
                val sessionLastEventTime = session.b
                // Length is the last event time minus the start time: start 1,000,000 and last
                // event 1,090,500 give 90,500 ms. If either end is unknown, the length is 0.
                var sessionLength =
                    if (sessionStartTime != null && sessionLastEventTime != null) sessionLastEventTime - sessionStartTime else 0L

                // If we temporarily roll the clock back, set to 0.
                if (sessionLength < 0) {
                    if (!CrashGuard.isShielded(instance)) {
                        try {
                            l1.a_2.x(i0_2.APP_EVENTS, "h1.m", "Clock skew detected")
                        } catch (e: Throwable) {
                            CrashGuard.reportCrash(instance, e)
                        }
                    }
                    sessionLength = 0
                }
                val bundle = Bundle()
                bundle.putInt("fb_mobile_app_interruptions", session.d)
                bundle.putString(
                    "fb_mobile_time_between_sessions",
                    String.format(Locale.ROOT, "session_quanta_%d", getQuantaIndex(timeBetweenSessions)),
                )
                bundle.putString(
                    "fb_mobile_launch_source",
                    session.f?.toString() ?: "Unclassified"
                )
                // The last event time is sent in whole seconds by integer division, so 1,090,500
                // ms becomes 1090; a missing value gives 0.
                bundle.putLong("_logTime", (session.b ?: 0L) / 1000)
                val logger = com.facebook.appevents.l_2(application, contentString)
                // Floating division keeps the fraction: 90,500 ms becomes 90.5.
                val timeSpentInSecond = sessionLength.toDouble() / 1000
                // The bundle is always built, but it is sent only when p0_2.c() is true and the
                // logger is not shielded.
                if (p0_2.c() && !CrashGuard.isShielded(logger)) {
                    try {
                        logger.e(
                            "fb_mobile_deactivate_app",
                            timeSpentInSecond,
                            bundle,
                            false,
                            h1.b.a()
                        )
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(logger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.reportCrash(AppEventsHelper::class.java, e)
            }
        }

        // Index of the first threshold that is not below the given time, or the threshold count.
        private fun getQuantaIndex(timeBetweenSessionsInMillis: Long): Int {
            // While shielded, every gap maps to bucket 0.
            if (CrashGuard.isShielded(AppEventsHelper::class.java)) {
                return 0
            }
            try {
                var quantaIndex = 0
                while (quantaIndex < SESSION_QUANTA_THRESHOLDS_MS.size) {
                    if (SESSION_QUANTA_THRESHOLDS_MS[quantaIndex] >= timeBetweenSessionsInMillis) {
                        return quantaIndex
                    }
                    ++quantaIndex
                }
                // A gap beyond the last threshold (over 365 days) returns the count 19, one past
                // the last index.
                return quantaIndex
            } catch (e: Throwable) {
                CrashGuard.reportCrash(AppEventsHelper::class.java, e)
            }

            return 0
        }
    }

    constructor()

    constructor(jsonObject: JSONObject) {
        jsonObject.optString("billingPeriod")
        jsonObject.optString("priceCurrencyCode")
        jsonObject.optString("formattedPrice")
        jsonObject.optLong("priceAmountMicros")
        jsonObject.optInt("recurrenceMode")
        jsonObject.optInt("billingCycleCount")
    }

    /**
     * Returns a package hash cached in private preferences under a key built from the app's
     * version name, so each new version computes it again. A cached value is reused only when it
     * is exactly 32 characters long. Otherwise it asks h1.k_2.f, falls back to h1.k_2.e on the
     * installed package's source path if that gives null, and caches the result.
     */
    fun getPackageSignatureHash(context: Context?): String? {
        if (CrashGuard.isShielded(this)) {
            return null
        }
        try {
            context ?: return null
            var hashCode: String?
            try {
                val packageManager = context.packageManager
                val versionName: String? =
                    packageManager.getPackageInfo(context.packageName, 0).versionName
                val signatureKey = versionName + "PCKGCHKSUM;"
                val sp: SharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                hashCode = sp.getString(signatureKey, null)
                if (hashCode != null && hashCode.length == 32) {
                    return hashCode
                }
                hashCode = h1.k_2.f(context)
                if (hashCode == null) {
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                    hashCode = h1.k_2.e(applicationInfo.sourceDir)
                }
                // apply writes asynchronously, so the method returns before the write finishes. A
                // null result is stored through putString as null, which SharedPreferences treats
                // as removing the key.
                sp.edit().putString(signatureKey, hashCode).apply()
                return hashCode
            } catch (e: Exception) {
                return null
            }
        } catch (e: Throwable) {
            CrashGuard.reportCrash(this, e)
            return null
        }
    }

    override fun pi.c_2.A(): Boolean {
        return this is zh.a_2
    }

    override fun pi.f.F() {
        com.facebook.appevents.g_2.f(this)
    }

    /**
     * Returns g_2.Y of the receiver's g_2.e form when both are non-null; otherwise returns the
     * receiver itself.
     */
    override fun pi.g_2.N(): pi.g_2 {
        val notNullType = com.facebook.appevents.g_2.e(this)
        if (notNullType != null) {
            val original = com.facebook.appevents.g_2.Y(notNullType)
            if (original != null) {
                return original
            }
        }
        return this
    }

    /**
     * Takes g_2.h of the receiver, falls back to j0() when that is null, and passes the result to
     * g_2.g0.
     */
    override fun pi.f.Q(): z0_2 {
        val simpleType = com.facebook.appevents.g_2.h(this)
        return com.facebook.appevents.g_2.g0(simpleType ?: j0())
    }

    override fun e1_2.T(): Boolean {
        return this.b()
    }

    /**
     * The index is checked against the count from g_2.b, so an out-of-range index returns null
     * instead of reaching g_2.p. For a pi.g_2 receiver, g below makes no such check.
     */
    override fun pi.g_2.U(index: Int): e1_2? {
        if (index >= 0 && index < com.facebook.appevents.g_2.b(this)) {
            return com.facebook.appevents.g_2.p(this, index)
        }
        return null
    }

    /**
     * Counts by receiver kind: g_2.b for pi.g_2 and the list size for pi.a_2. Any other
     * implementation throws IllegalStateException, and g below splits the same way.
     */
    override fun pi.h_2.X(): Int {
        return if (this is pi.g_2) {
            com.facebook.appevents.g_2.b(this)
        } else if (this is pi.a_2) {
            size
        } else {
            throw IllegalStateException("unknown type argument list type: $this, ${this::class}")
        }
    }

    override fun e1_2.a0(): Int {
        val projectionKind = this.c()
        return r_2.B(projectionKind)
    }

    override fun e1_2.f0(): o1_2 {
        return this.getType().y0()
    }

    override fun pi.h_2.g(index: Int): e1_2? {
        return if (this is pi.g_2) {
            com.facebook.appevents.g_2.p(this, index)
        } else if (this is pi.a_2) {
            this[index] as e1_2
        } else {
            throw IllegalStateException("unknown type argument list type: $this, ${this::class}")
        }
    }

    /**
     * Prefers the g_2.V bound of the g_2.f form. Without one it falls back to g_2.h, and the !!
     * throws NullPointerException if that is null too. o below does the same with g_2.i0 in place
     * of g_2.V.
     */
    override fun pi.f.j0(): g0 {
        val flexibleType = com.facebook.appevents.g_2.f(this)
        if (flexibleType != null) {
            val bound = com.facebook.appevents.g_2.V(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return com.facebook.appevents.g_2.h(this)!!
    }

    override fun pi.f.k(): Boolean {
        return this is nh.f
    }

    @Throws(q.b::class)
    override fun k0(reader: q.e_2, scale: Float): Any {
        val token = reader.s()
        val point: PointF
        if (token == 1) {
            point = p.o_2.b(reader, scale)
        } else if (token == 3) {
            point = p.o_2.b(reader, scale)
        } else {
            if (token != 7) {
                throw IllegalArgumentException("Cannot convert json to point. Next token is " + l0.j_2.A(token))
            }
            point = PointF(reader.p().toFloat() * scale, reader.p().toFloat() * scale)
            // Any values after the first two are skipped while reader.k() stays true, so they are
            // consumed rather than left for the next read.
            while (reader.k()) {
                reader.w()
            }
        }
        return point
    }

    /**
     * True when g_2.O holds for the Q() result and g_2.P does not hold for the receiver.
     */
    override fun pi.f.m0(): Boolean {
        return com.facebook.appevents.g_2.O(Q()) && !com.facebook.appevents.g_2.P(this)
    }

    override fun pi.f.o(): g0 {
        val flexibleType = com.facebook.appevents.g_2.f(this)
        if (flexibleType != null) {
            val bound = com.facebook.appevents.g_2.i0(flexibleType)
            if (bound != null) {
                return bound
            }
        }
        return com.facebook.appevents.g_2.h(this)!!
    }

    /**
     * True when g_2.d gives a non-null result for the receiver's g_2.h form; if g_2.h gives null,
     * the answer is false.
     */
    override fun pi.g_2.o0(): Boolean {
        val simpleType = com.facebook.appevents.g_2.h(this)
        return (if (simpleType != null) com.facebook.appevents.g_2.d(this@AppEventsHelper, simpleType) else null) != null
    }

    /**
     * True when g_2.N gives different answers for the j0() and o() results of the same receiver.
     */
    override fun o1_2.p(): Boolean {
        return com.facebook.appevents.g_2.N(j0()) != com.facebook.appevents.g_2.N(o())
    }

    /**
     * Accepts any Boolean value, whether true or false.
     */
    override fun q0(value: Any): Boolean {
        return value is Boolean
    }

    override fun pi.f.s(): Boolean {
        val simpleType = com.facebook.appevents.g_2.h(this)
        return (if (simpleType != null) com.facebook.appevents.g_2.e(simpleType) else null) != null
    }

    fun pi.f.isNullableSimpleType(): Boolean {
        return this is pi.g_2 && com.facebook.appevents.g_2.N(this)
    }

    override fun pi.g_2.v(): Boolean {
        return com.facebook.appevents.g_2.L(com.facebook.appevents.g_2.g0(this))
    }

    /**
     * Returns g_2.A0 called with true on the receiver's g_2.h form; when either step gives null,
     * the receiver comes back unchanged.
     */
    fun pi.f.makeNullable(): pi.f {
        val simpleType = com.facebook.appevents.g_2.h(this)
        if (simpleType != null) {
            val nullableType = com.facebook.appevents.g_2.A0(simpleType, true)
            if (nullableType != null) {
                return nullableType
            }
        }
        return this
    }

    override fun pi.g_2.y(): Boolean {
        return com.facebook.appevents.g_2.G(com.facebook.appevents.g_2.g0(this))
    }

    /**
     * Each override from here on passes its arguments straight to the g_2 helper named in its
     * body. B, J, L, Z and n0 also pass this as the first argument.
     */
    override fun B(first: pi.g_2, second: pi.g_2): o1_2? {
        return com.facebook.appevents.g_2.m(this, first, second)
    }

    override fun C(type: pi.f): l0_2? {
        return com.facebook.appevents.g_2.i(type)
    }

    override fun D(typeConstructor: pi.i_2, index: Int): pi.j_2? {
        return com.facebook.appevents.g_2.s(typeConstructor, index)
    }

    override fun E(type: pi.f, index: Int): e1_2? {
        return com.facebook.appevents.g_2.p(type, index)
    }

    override fun G(simpleType: pi.g_2, nullable: Boolean): g0? {
        return com.facebook.appevents.g_2.A0(simpleType, nullable)
    }

    override fun H(capturedType: pi.c_2): ni.l_2? {
        return com.facebook.appevents.g_2.h0(capturedType)
    }

    override fun I(first: pi.g_2, second: pi.g_2): Boolean {
        return com.facebook.appevents.g_2.D(first, second)
    }

    override fun J(simpleType: pi.g_2): ni.a_2 {
        return com.facebook.appevents.g_2.e0(this, simpleType)
    }

    /**
     * Returns false boxed, because the declared return type is Any.
     */
    override fun K(): Any {
        return false
    }

    override fun L(type: pi.f): pi.f? {
        return com.facebook.appevents.g_2.B0(this, type)
    }

    override fun M(marker: zh.b): e1_2? {
        return com.facebook.appevents.g_2.b0(marker)
    }

    override fun O(capturedType: pi.c_2): Boolean {
        return com.facebook.appevents.g_2.R(capturedType)
    }

    override fun P(type: pi.f): g0? {
        return com.facebook.appevents.g_2.h(type)
    }

    override fun R(simpleType: pi.g_2): Boolean {
        return com.facebook.appevents.g_2.J(simpleType)
    }

    override fun S(type: pi.f): mi.t_2? {
        return com.facebook.appevents.g_2.f(type)
    }

    override fun V(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.H(typeConstructor)
    }

    override fun W(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.M(typeConstructor)
    }

    override fun Y(simpleType: pi.g_2): Boolean {
        return com.facebook.appevents.g_2.N(simpleType)
    }

    override fun Z(simpleType: pi.g_2): pi.c_2? {
        return com.facebook.appevents.g_2.d(this, simpleType)
    }

    override fun a(flexibleType: pi.e_2): mi.f0? {
        return com.facebook.appevents.g_2.g(flexibleType)
    }

    override fun b(typeParameter: pi.j_2): Int {
        return com.facebook.appevents.g_2.A(typeParameter)
    }

    override fun b0(notNullType: pi.d): g0? {
        return com.facebook.appevents.g_2.Y(notNullType)
    }

    override fun c(simpleType: pi.g_2): pi.h_2? {
        return com.facebook.appevents.g_2.c(simpleType)
    }

    override fun c0(typeConstructor: pi.i_2): Collection<pi.c_2> {
        return com.facebook.appevents.g_2.f0(typeConstructor)
    }

    override fun d(type: pi.f): Int {
        return com.facebook.appevents.g_2.b(type)
    }

    override fun d0(simpleType: pi.g_2): z0_2 {
        return com.facebook.appevents.g_2.g0(simpleType)
    }

    /**
     * Whatever g_2.T produces is discarded, and the method returns Unit; x below does the same
     * with g_2.S.
     */
    override fun e(simpleType: pi.g_2) {
        com.facebook.appevents.g_2.T(simpleType)
    }

    override fun e0(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.G(typeConstructor)
    }

    override fun f(simpleType: pi.g_2): p_2? {
        return com.facebook.appevents.g_2.e(simpleType)
    }

    override fun g0(type: pi.f): o1_2? {
        return com.facebook.appevents.g_2.X(type)
    }

    override fun h(capturedType: pi.c_2): pi.b? {
        return com.facebook.appevents.g_2.k(capturedType)
    }

    override fun h0(typeConstructor: pi.i_2): List<pi.c_2>? {
        return com.facebook.appevents.g_2.t(typeConstructor)
    }

    override fun i(capturedType: pi.c_2): o1_2? {
        return com.facebook.appevents.g_2.W(capturedType)
    }

    override fun i0(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.O(typeConstructor)
    }

    override fun j(typeParameter: pi.j_2, typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.C(typeParameter, typeConstructor)
    }

    override fun l(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.I(typeConstructor)
    }

    override fun l0(typeConstructor: pi.i_2): Int {
        return com.facebook.appevents.g_2.Z(typeConstructor)
    }

    override fun m(first: pi.i_2, second: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.a(first, second)
    }

    override fun n(simpleType: pi.g_2): g0? {
        return com.facebook.appevents.g_2.j(simpleType)
    }

    override fun n0(simpleType: pi.g_2): Collection<pi.f> {
        return com.facebook.appevents.g_2.a0(this, simpleType)
    }

    override fun p0(flexibleType: pi.e_2): g0? {
        return com.facebook.appevents.g_2.i0(flexibleType)
    }

    override fun q(simpleType: pi.g_2, typeConstructor: pi.i_2) {
    }

    override fun r(list: ArrayList<pi.f>): o1_2? {
        return com.facebook.appevents.g_2.E(list)
    }

    override fun t(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.F(typeConstructor)
    }

    override fun u(flexibleType: pi.e_2): g0? {
        return com.facebook.appevents.g_2.V(flexibleType)
    }

    override fun w(type: pi.f): List<e1_2>? {
        return com.facebook.appevents.g_2.q(type)
    }

    override fun x(simpleType: pi.g_2) {
        com.facebook.appevents.g_2.S(simpleType)
    }

    override fun z(typeConstructor: pi.i_2): Boolean {
        return com.facebook.appevents.g_2.L(typeConstructor)
    }
}
