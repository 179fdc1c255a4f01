/*
 * Packs a target and up to four arguments into a Runnable, and on run() calls the function chosen
 * by kind with those values cast to the types it expects. Most kinds only forward to a static
 * function. Kind 5 instead does a blocking HTTP read of a JSON document and stores one string
 * value in a shared reference. It then signals a condition so that a thread waiting on the same
 * lock can go on. The caller must create that lock, condition and reference before posting this
 * Runnable, and must read the result only after being woken.
 */
package com.applovin.impl.a.a

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.g_2
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.impl.d
import com.inmobi.media.d2_2
import com.inmobi.media.f2_2
import com.inmobi.media.`f2_2$b$a`
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.vungle.ads.internal.v0_2
import com.vungle.ads.s_2
import com.vungle.ads.z0_2
import delegates.Lazy
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.auth.crypto.CodecCryptoUtils

class DeferredCall(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Runnable {
    /**
     * Every branch except kind 5 uses nullable casts, so nulls pass through to the called
     * function. Kind 5 casts to non-null types, so a null argument there fails.
     */
    override fun run() {
        when (kind) {
            0 -> a_2.f(
                target as a_2?,
                arg1 as FrameLayout?,
                arg2 as View?,
                arg3 as ViewTreeObserver?,
                arg4 as ViewTreeObserver.OnGlobalLayoutListener?
            )
            1 -> MediationServiceImpl.c(
                target as MediationServiceImpl?,
                arg1 as com.applovin.impl.mediation.b.c_2?,
                arg2 as g_2?,
                arg3 as Activity?,
                arg4 as com.applovin.impl.mediation.ads.a_2.a_3?
            )
            // Kinds 2 to 4 call the same overloaded d.a. The overload is chosen by the static type
            // arg3 is cast to: ShowError, ClickError or CacheError.
            2 -> d.a(
                target as Ad?,
                arg1 as AdCallback?,
                arg2 as String?,
                arg3 as ShowError?,
                arg4 as d?
            )
            3 -> d.a(
                target as Ad?,
                arg1 as AdCallback?,
                arg2 as String?,
                arg3 as ClickError?,
                arg4 as d?
            )
            4 -> d.a(
                target as Ad?,
                arg1 as AdCallback?,
                arg2 as String?,
                arg3 as CacheError?,
                arg4 as d?
            )
            5 -> {
                // Fetches the key document, stores the requested key and wakes the waiting thread
                val url = target as URL
                val result = arg1 as Ref.ObjectRef<String?>
                val keyName = arg2 as String
                val lock = arg3 as ReentrantLock
                val condition = arg4 as Condition
                // This does network I/O on the calling thread. Android forbids that on the main
                // thread, so this kind must run on a background thread.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val jsonStr = BufferedReader(
                        InputStreamReader(
                            connection.inputStream,
                            Charset.forName("UTF-8")
                        ),
                        8192
                    ).readText()
                    connection.inputStream.close()
                    val jsonObject = JSONObject(jsonStr)
                    // optString does not throw on a missing key, so result.element is overwritten
                    // even then. On a read or parse failure, result.element is left unchanged.
                    result.element = jsonObject.optString(keyName)
                } catch (e: Exception) {
                    // Any read, network or JSON failure is only logged under the CodecCryptoUtils
                    // class name. A fixed message is used when the exception has none.
                    Log.d(CodecCryptoUtils::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // The finally block runs on success and on failure alike, so the waiter is
                    // always woken. Disconnecting comes first, so the connection is released
                    // before the other thread resumes.
                    connection.disconnect()
                    lock.lock()
                    try {
                        // The signal is sent while the lock is held, as Condition requires. signal
                        // wakes at most one waiting thread.
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            6 -> `f2_2$b$a`.a(
                target as `f2_2$b$a`?,
                arg1 as d2_2?,
                arg2 as Handler?,
                arg3 as f2_2.b?,
                arg4 as WebView?
            )
            7 -> SmaatoSdkRepository.d(
                target as SmaatoSdkRepository?,
                arg1 as MutableList<String>?,
                arg2 as String?,
                arg3 as String?,
                arg4 as String?
            )
            8 -> s_2.b(
                target as com.vungle.ads.internal.protos.g_2?,
                arg1 as String?,
                arg2 as String?,
                arg3 as String?,
                arg4 as String?
            )
            else -> {
                // Any kind other than 0 to 8 falls here and goes to v0_2.d with a Context target
                // and a Lazy as the last argument.
                v0_2.d(
                    target as Context?,
                    arg1 as String?,
                    arg2 as v0_2?,
                    arg3 as z0_2?,
                    arg4 as Lazy<*>?
                )
            }
        }
    }
}
