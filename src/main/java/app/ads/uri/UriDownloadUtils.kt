/*
 * Helpers around an abstract base whose subclasses map to credential objects. isDownloadUri
 * accepts a URI only when its authority is download, it has a url query parameter, and the facade
 * is a Div2View. newProxy builds a JDK dynamic proxy for one interface using this class's loader.
 * The two message getters format a single value into the m.%s pattern.
 */
package app.ads.uri

import android.net.Uri
import backoff.BackoffPolicy
import backoff.ProxyFactory
import text.StringUtil
import com.facebook.appevents.i_2
import com.facebook.t_2
import com.yandex.div.core.view2.Div2View
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import events.PrimaryCredentials
import events.SecondaryCredentials
import payloads.PrimarySource
import payloads.SecondarySource
import facade.DivViewFacade
import errors.UnmatchedVariantException

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class UriDownloadUtils {

    /**
     * Dispatches on the runtime subclass: PrimarySource and SecondarySource wrap their value in
     * the matching credentials type, and any other subclass throws UnmatchedVariantException.
     */
    open fun createCredentials(): i_2 {
        return when (this) {
            is PrimarySource -> PrimaryCredentials(this.value)
            is SecondarySource -> SecondaryCredentials(this.value)
            else -> throw UnmatchedVariantException()
        }
    }

    companion object {

        @JvmField
        val DEFAULT_PROXY_FACTORY: ProxyFactory = ProxyFactory(0)

        @JvmField
        val DEFAULT_FORMAT = BackoffPolicy(6)

        @JvmStatic
        fun isDownloadUri(uri: Uri?, divViewFacade: DivViewFacade): Boolean {
            // A null URI, or one with no authority, returns false before any other check runs.
            val authority = uri?.authority ?: return false
            return when {
                authority != "download" -> false
                uri.getQueryParameter("url") == null -> false
                divViewFacade !is Div2View -> false
                else -> true
            }
        }

        @JvmStatic
        fun <T : Any> newProxy(klass: Class<out T>, handler: InvocationHandler?): T? {
            // A null handler gives null rather than a proxy; otherwise the proxy implements only
            // klass and is cast back to it.
            return if (handler == null) null
            else klass.cast(Proxy.newProxyInstance(UriDownloadUtils::class.java.classLoader, arrayOf(klass), handler))
        }

        @JvmStatic
        fun getFormattedMessageA(): String {
            return StringUtil.format(
                arrayOf<Any?>(t_2.q),
                1,
                "m.%s",
                "java.lang.String.format(format, *args)"
            )
        }

        @JvmStatic
        fun getFormattedMessageB(): String {
            return StringUtil.format(
                arrayOf<Any?>(t_2.p),
                1,
                "m.%s",
                "java.lang.String.format(format, *args)"
            )
        }
    }
}
