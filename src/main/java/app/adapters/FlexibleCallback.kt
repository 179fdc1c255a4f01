/*
 * One class implements many single-method callback interfaces, and the [type] given at
 * construction picks the branch taken in apply and d. The remaining overrides pass their argument
 * to a static helper, read a static field and return a constant, or do nothing. In apply, type 0
 * hands the input to TrackingParser.b as a String, and any other type hands it to
 * VastBeaconTrackerCreator.a as a VastBeacon. A type paired with the wrong kind of input fails
 * with ClassCastException.
 */
package app.adapters

import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.parser.TrackingParser
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.yandex.div.internal.widget.tabs.TabView
import java.io.InputStream
import java.io.ObjectInputStream

class FlexibleCallback(@JvmField val type: Int) : CheckedFunction<Any?, Any?>, Function<Any?, Any?>,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker,
    com.vungle.ads.internal.util.m_2, rc.w_2, rc.f0, fe.p_2, le.k_2, le.d, le.b,
    com.yandex.div.internal.widget.tabs.d0_2 {

    override fun provideObjectInputStream(inputStream: InputStream?): ObjectInputStream {
        return com.vungle.ads.internal.util.n_2.a(inputStream)
    }

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }

    override fun isValid(list: List<*>?): Boolean {
        le.c_2.a
        return true
    }

    override fun apply(input: Any?): Any? {
        return when (type) {
            0 -> TrackingParser.b(input as String?)
            else -> VastBeaconTrackerCreator.a(input as VastBeacon?)
        }
    }

    /**
     * Types 14, 15, 19 and 20 accept any input. Every other type casts the input to a non-null
     * String and accepts only non-empty text, so null input throws and "" returns false.
     */
    override fun d(input: Any?): Boolean {
        return when (type) {
            14 -> {
                le.c_2.a
                true
            }
            15 -> {
                input as String?
                le.c_2.a
                true
            }
            19 -> true
            20 -> true
            21 -> (input as String).isNotEmpty()
            22 -> (input as String).isNotEmpty()
            23 -> (input as String).isNotEmpty()
            26 -> (input as String).isNotEmpty()
            28 -> (input as String).isNotEmpty()
            else -> (input as String).isNotEmpty()
        }
    }

    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    override fun b(): Int {
        TabView.l
        // Int.MAX_VALUE is returned whatever TabView.l holds.
        return Int.MAX_VALUE
    }

    override fun a(success: Boolean) {
        // No-op
    }
}
