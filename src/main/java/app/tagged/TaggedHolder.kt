/*
 * Acts as one holder that serves many unrelated callback and helper roles: a constructor sets an
 * int code in type and an object in target, and each method casts target to the one type it needs.
 * Only the methods that match how the instance was built can work; calling any other one fails on
 * its cast. One group treats target as an array of SequenceableLoader and merges their positions
 * and loading. Another treats it as a HashMap keyed by AccessTokenAppIdPair and guards it with the
 * holder's monitor. The remaining methods cover device-id queries, ID3 peeking, JSON building,
 * billing, ads, window insets and breadcrumbs.
 */
package app.tagged

import adcache.AdCache
import adconfig.AdConfiguration
import ads.AdLoadListener
import ads.AdSlot
import analytics.AnalyticsEventReceiver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import audio.AudioSinkErrorTask
import audio.CodecAudioRenderer
import breadcrumbs.BreadcrumbSource
import com.android.billingclient.api.ProxyBillingActivity
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.e_2
import com.facebook.appevents.g_2
import com.facebook.appevents.j_2
import com.facebook.appevents.t_2
import com.facebook.appevents.u_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.div.internal.widget.tabs.ScrollableViewPager
import com.yandex.mobile.ads.impl.a9_2
import com.yandex.mobile.ads.impl.ah0
import com.yandex.mobile.ads.impl.eh0
import com.yandex.mobile.ads.impl.fh0
import com.yandex.mobile.ads.impl.yg0
import com.yandex.mobile.ads.impl.z8_2
import construction.ObjectConstructor
import crashlytics.CoreBreadcrumbHandler
import crashlytics.WriteLogTask
import app.shield.CrashGuard as CrashShield
import divtabs.TabsController
import extractor.ExtractorInput
import gmsads.GmsLoadedAd
import gmsads.RewardedAdPresenter
import id3.Id3Decoder
import id3filter.FramePredicate
import java.io.EOFException
import java.io.IOException
import java.io.Writer
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonEncoderContext
import loadedads.LoadedAd
import loaders.LoaderSettings
import mediasource.SequenceableLoader
import mediation.MediationListener
import mediationparams.MediationParams
import mediautil.MediaLog
import mediautil.ParsableByteArray
import oaid.OaidServiceConnection
import oaidservice.OpenDeviceIdService
import oaidservice.OpenDeviceIdServiceProxy
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payload.Payload

class TaggedHolder : ActivityResultCallback<Any?>, SequenceableLoader, OnApplyWindowInsetsListener,
    AnalyticsEventReceiver, BreadcrumbSource,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Boolean>,
    ObjectConstructor<Any>, ah0, eh0, AdLoadListener, OnUserEarnedRewardListener {

    /**
     * Set once by a constructor. After construction only onAdLoaded and toString branch on it; the
     * int constructor also uses it to pick the initial target.
     */
    @JvmField
    var type: Int = 0

    /**
     * Holds the single object that every method casts to its own expected type. Its runtime class,
     * not type, decides which methods can succeed.
     */
    @JvmField
    var target: Any? = null

    /**
     * The second argument is discarded, so target stays null.
     */
    constructor(type: Int, ignored: Any?) {
        this.type = type
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * The settings are not stored, so target stays null and any method that casts it fails.
     */
    constructor(settings: LoaderSettings?) {
        type = 2
    }

    constructor(tabsController: TabsController?) {
        type = 28
        target = tabsController
    }

    /**
     * Code 8 gives the 10-byte header buffer that readId3Metadata peeks into. Code 21 gives the
     * a9_2 that queryDeviceId casts. Every other code, for example 0, gets the HashMap used by the
     * synchronized stats methods.
     */
    constructor(type: Int) {
        this.type = type
        target = when (type) {
            8 -> ParsableByteArray(10)
            21 -> a9_2()
            else -> HashMap<Any?, Any?>()
        }
    }

    constructor(payload: Payload?) {
        type = 1
        target = payload
    }

    /**
     * target is set only when the key exists, so a JSON without "soundOn" leaves it null.
     */
    constructor(json: JSONObject) {
        type = 24
        if (json.has("soundOn")) {
            target = json.optBoolean("soundOn")
        }
    }

    constructor(pager: ScrollableViewPager?) {
        type = 29
        target = pager
    }

    /**
     * Code 6; onAudioSinkError needs this renderer as target.
     */
    constructor(renderer: CodecAudioRenderer?) : this(renderer, 6)

    constructor(drmSession: com.google.android.exoplayer2.drm.b?) : this(drmSession, 7)

    override fun a(context: Context?): yg0? = (target as fh0).a(context, AdConfiguration::class.java)

    /**
     * Waits for a bound service, then runs two binder transactions in order: 1 returns the id
     * string and 2 returns the flag. Any exception is swallowed and the method returns null,
     * including a remote exception, a failed cast or a poll interrupted while waiting. A result is
     * built only when the string is non-null.
     */
    fun queryDeviceId(connection: OaidServiceConnection): z8_2? {
        try {
            val unit = TimeUnit.SECONDS
            // poll returns null if no service arrives within 5 seconds, which skips straight to
            // returning null.
            val service = connection.serviceQueue.poll(5L, unit) as OpenDeviceIdService?
            if (service != null) {
                val proxy = service as OpenDeviceIdServiceProxy
                val request = Parcel.obtain()
                val reply = Parcel.obtain()
                // Transaction 1 returns the identifier string.
                val str = try {
                    request.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    proxy.remote.transact(1, request, reply, 0)
                    // Rethrows any exception reported by the remote side; the outer catch turns it
                    // into a null result.
                    reply.readException()
                    reply.readString()
                } finally {
                    reply.recycle()
                    request.recycle()
                }
                val proxy2 = service as OpenDeviceIdServiceProxy
                val request2 = Parcel.obtain()
                val reply2 = Parcel.obtain()
                // Transaction 2 returns a flag as an int.
                val flag = try {
                    request2.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                    proxy2.remote.transact(2, request2, reply2, 0)
                    reply2.readException()
                    // Any nonzero int counts as true.
                    reply2.readInt() != 0
                } finally {
                    reply2.recycle()
                    request2.recycle()
                }
                // Fails, and so yields null, unless the holder was built with the identifier checker.
                target as a9_2
                if (str != null) {
                    return z8_2(str, flag)
                }
            }
        } catch (unused: Exception) {
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any = run {
        val mapType = target as Type
        if (mapType !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: " + (target as Type).toString())
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: " + (target as Type).toString())
        }
        // The key type is only known at runtime; the cast only satisfies the compiler.
        EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    /**
     * Works in passes. Each pass takes the earliest next-load position among the children and
     * continues the loaders at that position, plus any loader already at or behind positionUs.
     * Passes repeat while one of them loaded something. Example: the children report 5000 and 8000
     * with positionUs 6000, so only the first loads. Returns true if any pass loaded.
     */
    override fun continueLoading(positionUs: Long): Boolean = run {
        var loadedAny = false
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // MIN_VALUE means no child has anything left to load.
                return loadedAny
            }
            var loadedInPass = false
            for (loader in target as Array<SequenceableLoader>) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                if (loaderNextLoadPositionUs == nextLoadPositionUs) {
                    // A non-short-circuit or, so every matching loader gets called even after one
                    // has already returned true.
                    loadedInPass = loadedInPass or loader.continueLoading(positionUs)
                } else if (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs) {
                    loadedInPass = loadedInPass or loader.continueLoading(positionUs)
                }
            }
            loadedAny = loadedAny or loadedInPass
        } while (loadedInPass)
        loadedAny
    }

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.Synchronized
    fun dispatchEvents(persistedEvents: t_2) {
        // reportCrash is used when reading the entries throws. Both that case and a shielded
        // instance leave entries null.
        val entries: Set<Map.Entry<*, *>>? = if (!CrashShield.isShielded(persistedEvents)) {
            try {
                persistedEvents.b.entries
            } catch (th: Throwable) {
                CrashShield.reportCrash(persistedEvents, th)
                null
            }
        } else {
            null
        }
        // Each key's stats come from getOrCreateStats, and its events are passed to stats.a in
        // list order. Keys whose stats cannot be created are skipped.
        for (entry in entries!!) {
            val stats = getOrCreateStats(entry.key as AccessTokenAppIdPair)
            if (stats != null) {
                for (appEvent in entry.value as List<e_2>) {
                    stats.a(appEvent)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeJson(obj: Any?, writer: Writer) {
        // target must be a JsonEncoderConfig. Its encoders and null-handling flag are copied into
        // a fresh context for each call.
        val config = target as JsonEncoderConfig
        val encoderContext = JsonEncoderContext(
            writer,
            config.objectEncoders,
            config.valueEncoders,
            config.fallbackEncoder,
            config.ignoreNullValues
        )
        // Writes the value, closes the context, then flushes its writer so buffered output reaches
        // the given writer.
        encoderContext.add(obj)
        encoderContext.close()
        encoderContext.jsonWriter.flush()
    }

    /**
     * Takes the minimum over the children, ignoring MIN_VALUE. For example, 3000, MIN_VALUE and
     * 7000 give 3000. When all are MIN_VALUE, or the array is empty, the result is MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long = run {
        var minPositionUs = Long.MAX_VALUE
        for (loader in target as Array<SequenceableLoader>) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs)
            }
        }
        if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Same minimum rule as getBufferedPositionUs; continueLoading relies on MIN_VALUE meaning
     * nothing is left.
     */
    override fun getNextLoadPositionUs(): Long = run {
        var minPositionUs = Long.MAX_VALUE
        for (loader in target as Array<SequenceableLoader>) {
            val nextLoadPositionUs = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs)
            }
        }
        if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.Synchronized
    fun getSessionState(accessTokenAppIdPair: AccessTokenAppIdPair): u_2? =
        (target as HashMap<AccessTokenAppIdPair, u_2>)[accessTokenAppIdPair]

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.Synchronized
    fun countEvents(): Int {
        var count = 0
        for (stats in (target as HashMap<AccessTokenAppIdPair, u_2>).values) {
            count += stats.c()
        }
        return count
    }

    /**
     * Returns on the first loading child; an empty array gives false.
     */
    override fun isLoading(): Boolean = run {
        for (loader in target as Array<SequenceableLoader>) {
            if (loader.isLoading()) {
                return true
            }
        }
        false
    }

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.Synchronized
    fun getOrCreateStats(accessTokenAppIdPair: AccessTokenAppIdPair): u_2? {
        var stats = (target as HashMap<AccessTokenAppIdPair, u_2>)[accessTokenAppIdPair]
        if (stats == null) {
            val context = com.facebook.t_2.a()
            val identifiers = com.facebook.internal.a_2.a(context)
            if (identifiers != null) {
                stats = u_2(identifiers, j_2.a(context))
            }
        }
        if (stats == null) {
            return null
        }
        (target as HashMap<AccessTokenAppIdPair, u_2>).put(accessTokenAppIdPair, stats)
        return stats
    }

    @Suppress("UNCHECKED_CAST")
    @kotlin.jvm.Synchronized
    fun getKeys(): Set<AccessTokenAppIdPair> {
        // Returns the map's live key view, so later changes to the map show through it.
        return (target as HashMap<AccessTokenAppIdPair, u_2>).keys
    }

    /**
     * Logs first, then posts the error to the dispatcher's handler. It does nothing further when
     * no handler is set.
     */
    fun onAudioSinkError(exception: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exception)
        val dispatcher = (target as CodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioSinkErrorTask(dispatcher, exception, 0))
        }
    }

    @Throws(IOException::class)
    fun readId3Metadata(input: ExtractorInput, framePredicate: FramePredicate?): Metadata? {
        var metadata: Metadata? = null
        var bytesPeeked = 0
        while (true) {
            try {
                input.peekFully((target as ParsableByteArray).data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            (target as ParsableByteArray).setPosition(0)
            // 4801587 is 0x494433, the "ID3" tag marker.
            if ((target as ParsableByteArray).readUnsignedInt24() != 4801587) {
                break
            }
            (target as ParsableByteArray).skipBytes(3)
            // Synchsafe size: each byte carries 7 bits, so the value counts only the tag body
            // after the 10-byte header.
            val tagSize = (target as ParsableByteArray).readSynchSafeInt()
            // Example: a body of 100 bytes gives 110 bytes in all, and two such tags give
            // bytesPeeked 220.
            val totalSize = tagSize + 10
            if (metadata == null) {
                val tagData = ByteArray(totalSize)
                System.arraycopy((target as ParsableByteArray).data, 0, tagData, 0, 10)
                // The header is already in the buffer, so only the body is peeked after it.
                input.peekFully(tagData, 10, tagSize)
                metadata = Id3Decoder(framePredicate).decode(totalSize, tagData)
            } else {
                input.advancePeekPosition(tagSize)
            }
            bytesPeeked += totalSize
        }
        // Resets and then re-advances, so the next peek starts just past every tag walked, whether
        // or not any was decoded.
        input.resetPeekPosition()
        input.advancePeekPosition(bytesPeeked)
        return metadata
    }

    @Throws(JSONException::class)
    fun buildDeviceInfoJson(): JSONObject = run {
        val root = com.qq.control.adsmanager.AdCallbackSteps.jsonWithInt("v", 1)
        val aps = JSONObject()
        aps.put("t", System.currentTimeMillis())
        val uuid = UUID.randomUUID().toString()
        aps.put("id", uuid)
        if ((target as Payload).metric.includeDeviceInfo()) {
            val deviceInfo = g_2.d
            val deviceJson = JSONObject()
            deviceJson.put("os", "android")
            deviceJson.put("dp", "app")
            deviceJson.put("ov", Build.VERSION.SDK_INT.toString())
            deviceJson.put("dm", Build.MANUFACTURER)
            deviceJson.put("md", Build.MODEL)
            deviceInfo.pcv?.let { deviceJson.put("pcv", it) }
            deviceInfo.pc?.let { deviceJson.put("pc", it) }
            deviceInfo.ds?.let { deviceJson.put("ds", it) }
            deviceInfo.dt?.let { deviceJson.put("dt", it) }
            deviceInfo.ct?.let { deviceJson.put("ct", it) }
            aps.put("di", deviceJson)
            val sdkInfo = g_2.e
            val sdkJson = JSONObject()
            sdkInfo.cv?.let { sdkJson.put("cv", it) }
            aps.put("s", sdkJson)
        }
        val metrics = JSONArray()
        val payload = target as Payload
        val metricJson = JSONObject()
        val metric = payload.metric
        metricJson.put(metric.key(), metric.value())
        metrics.put(metricJson)
        aps.put("m", metrics)
        root.put("aps", aps)
        root
    }

    /**
     * Extracts the response code from the result intent and sends it, along with the intent
     * extras, to receiver e when one is set. A warning is logged unless resultCode is RESULT_OK
     * (-1) and the response code is 0. The activity is finished in every case.
     */
    override fun onActivityResult(result: Any?) {
        val activity = target as ProxyBillingActivity
        val activityResult = result as ActivityResult
        val data = activityResult.data
        val responseCode = zzb.zzc(data, "ProxyBillingActivity")
        val receiver = activity.e
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        if (activityResult.resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode " + activityResult.resultCode
                        + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun onAdLoaded() {
        // Both branches store the loaded ad in the cache keyed by the slot's key. Type 25 requires
        // a GmsLoadedAd and every other type a LoadedAd; a mismatch throws on the cast.
        when (type) {
            25 -> {
                val holder = target as com.android.billingclient.api.k0_2
                (holder.e as AdCache).loadedAds.put((holder.d as AdSlot).key, holder.c as GmsLoadedAd)
            }

            else -> {
                val holder = target as com.android.billingclient.api.k0_2
                (holder.e as AdCache).loadedAds.put((holder.d as AdSlot).key, holder.c as LoadedAd)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat =
        run {
            (target as SheetDialog).let {
                it.edgeToEdgeCallback?.let { callback ->
                    it.behavior.W.remove(callback)
                }
            }
            if (windowInsetsCompat != null) {
                with(target as SheetDialog) {
                    // A new callback is built from these insets and attached to the window. It is
                    // added to W only if it is not already there.
                    edgeToEdgeCallback = EdgeToEdgeCallback(sheetView, windowInsetsCompat)
                    edgeToEdgeCallback.attachWindow(window)
                    val sheetBehavior = behavior
                    val callback = edgeToEdgeCallback
                    val callbacks = sheetBehavior.W
                    if (!callbacks.contains(callback)) {
                        callbacks.add(callback)
                    }
                }
            }
            // Returns the insets unchanged, so they are not consumed.
            windowInsetsCompat
        }

    override fun onEvent(name: String, params: Bundle) {
        // target is null until registerEventReceiver runs, so earlier events are dropped.
        val handler = target as CoreBreadcrumbHandler?
        if (handler != null) {
            try {
                // The message is "$A$:" followed by buildEventJson's output.
                val message = "\$A\$:" + buildEventJson(params, name)
                val core = handler.core
                // The timestamp is relative to the core's start time, not wall-clock time.
                val timestamp = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val task = WriteLogTask(controller, timestamp, message)
                // The write is handed to the background worker rather than done on the calling
                // thread.
                controller.backgroundWorker.submit(task)
            } catch (unused: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdPresenter).rewardListener.onUserEarnedReward()
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in target as Array<SequenceableLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Always yields null, whatever the task's outcome.
     */
    override fun then(task: Task<Any?>): Any? = null

    /**
     * With type 18, target must be a Field and its description is returned.
     */
    override fun toString(): String = when (type) {
        18 -> (target as Field).toString()
        else -> super.toString()
    }

    override fun a(listener: MediationListener?) {
        throw NullPointerException()
    }

    override fun then(result: Any?): Task<Boolean> {
        // The result is only cast and never used; the returned task is already complete with true.
        result as Void?
        return Tasks.forResult(true)
    }

    override fun a(
        context: Context?,
        listener: MediationListener?,
        params: Any?,
        map: MutableMap<String?, String?>?,
        map2: MutableMap<String?, String?>?
    ) {
        params as MediationParams?
        target = null
        throw NullPointerException()
    }

    override fun registerEventReceiver(handler: CoreBreadcrumbHandler?) {
        // The handler stored here is the one onEvent later uses. The log line appears only when
        // DEBUG (3) logging is enabled for the tag.
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle[key])
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
