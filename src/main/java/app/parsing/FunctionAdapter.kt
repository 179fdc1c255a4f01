/*
 * Packs many small callbacks into one class. The id given at construction selects the body that
 * runs in isValid, invoke, check, apply and test, while onSuccess, the two-argument apply, accept
 * and release behave the same for every id. Each body casts its argument to the type it expects,
 * so a wrong type or null throws instead of returning false.
 */
package app.parsing

import android.app.Activity
import android.net.UrlQuerySanitizer
import android.util.DisplayMetrics

import callbacks.Callback
import callbacks.Notifier
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbCommonInterface
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.FunctionUtils
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.smaato.sdk.video.vast.parser.StaticResourceParser
import com.yandex.mobile.ads.impl.cm
import connectivity.ConnectivityCallback
import images.ImageLoader
import orientation.LazyBoolean
import parser.ListValidator
import parser.ValueChecker
import targets.Target
import targets.TargetSource

import java.util.HashMap

/**
 * Small function adapters used by validators, checkers and callbacks.
 * Each instance wraps a shared body selected by [id]; call the
 * corresponding interface method to invoke it.
 */
class FunctionAdapter(val id: Int) :
    ListValidator,
    ValueChecker,
    OnSuccessListener<Any?>,
    cm,
    Callback,
    Function<Any?, Any?>,
    Predicate<Any?>,
    BiFunction<Any?, Any?, Any?>,
    CheckedFunction<Any?, Any?>,
    ConnectivityCallback {

    /**
     * The source is not stored, so this behaves exactly like FunctionAdapter(id).
     */
    constructor(source: TargetSource, id: Int) : this(id)

    /**
     * Every branch applies the same test, so for any id an empty list is rejected and a list with
     * one or more items is accepted.
     */
    override fun isValid(list: List<Any?>): Boolean = when (id) {
        1, 2, 3 -> list.size >= 1
        4, 6, 7, 10, 11, 12, 13, 16, 19, 20, 21 -> list.size >= 1
        23, 24, 25, 26 -> list.size >= 1
        else -> list.size >= 1
    }

    /**
     * Only casts the value to Target and discards the result; anything that is not a Target, null
     * included, throws.
     */
    override fun invoke(value: Any?) {
        when (id) {
            0 -> value as Target
            1 -> value as Target
            2 -> value as Target
            3 -> value as Target
            4 -> value as Target
            else -> value as Target
        }
    }

    /**
     * Ids 0, 9 and 18 accept a Long of 0 or more. Id 15 accepts a Double from 0.0 to 1.0
     * inclusive, so 1.0 passes and 1.5 fails. Every other id accepts a String of at least one
     * character.
     */
    override fun check(value: Any?): Boolean = when (id) {
        0 -> value as Long >= 0L
        5 -> (value as String).length >= 1
        9 -> value as Long >= 0L
        15 -> (value as Double) in 0.0..1.0
        18 -> value as Long >= 0L
        28 -> (value as String).length >= 1
        else -> (value as String).length >= 1
    }

    /**
     * Unlisted ids, such as 0 or 21, fall to the else branch and parse the value as a String with
     * StaticResourceParser.a.
     */
    override fun apply(value: Any?): Any? = when (id) {
        6 -> (value as GoogleAdvertisingClientInfo).getAdvertisingId()
        7 -> (value as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled()
        10 -> (value as Param).getName()
        11 -> Report.b(value as Param)
        14 -> TextUtils.b(value as UrlQuerySanitizer.ParameterValuePair)
        15 -> TextUtils.a(value as UrlQuerySanitizer.ParameterValuePair)
        16 -> UIUtils.b(value as DisplayMetrics)
        17 -> UIUtils.a(value as DisplayMetrics)
        18 -> FunctionUtils.b(value)
        // Yields true for requested orientations 0, 1, 5 to 9, 11, 12 and 14, and false for other
        // values. It defers to the LazyBoolean only for 3, even though that object is built on
        // every call.
        19 -> {
            val activity = value as Activity
            val orientation = activity.getRequestedOrientation()
            val isTablet = LazyBoolean(activity, 0)
            when (orientation) {
                11, 12, 14, 0, 1 -> true
                3 -> isTablet.get()
                5, 6, 7, 8, 9 -> true
                else -> false
            }
        }
        20 -> ImageLoader.forActivity(value as Activity)
        22 -> CheckedFunctionUtils.c(value)
        23 -> CompanionAdsParser.c(value as String)
        24 -> MediaFileParser.a(value as String)
        // toInt here and toFloat for id 27 throw NumberFormatException on non-numeric text; for
        // example, "1.5" fails for id 25.
        25 -> (value as String).toInt()
        26 -> RegistryXmlParser.b(value as String)
        27 -> (value as String).toFloat()
        28 -> RegistryXmlParser.c(value as String)
        else -> StaticResourceParser.a(value as String)
    }

    override fun release() {
        // no-op
    }

    /**
     * Ids 8, 9 and 12 have their own tests; every other id treats the value as an AdMarkup passed
     * to UbCommonInterface.c.
     */
    override fun test(value: Any?): Boolean = when (id) {
        8 -> ExpirationBasedDnsResourceCache.c(value as Map<*, *>)
        9 -> Report.a(value as Param)
        12 -> UbCache.a(value as AdMarkup)
        else -> UbCommonInterface.c(value as AdMarkup)
    }

    override fun onSuccess(value: Any?) {
        com.inmobi.media.s0_2.a(value as AppSetIdInfo)
    }

    override fun apply(value: Any?, other: Any?): Any? {
        return VerificationResourceMapper.b(value as Verification, other as HashMap<*, *>)
    }

    override fun accept(value: Any?) {
        (value as Notifier).fire()
    }
}
