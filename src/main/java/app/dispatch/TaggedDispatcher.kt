/*
 * Acts as a single callback object for many unrelated listener, continuation, predicate and
 * function interfaces, each override casting `target` to the type its call site expects. Most
 * overrides forward to a static helper or method on that object; a few do the work inline, such as
 * measuring a tab, setting vsync timing, updating download progress or parsing a registration
 * bundle. `kind` picks the branch where one interface method serves several sites (`test`,
 * `then(Task)`, `onImpression`, `onResult`), and elsewhere is passed on as a plain argument or
 * width. The two fields are set once at construction and nothing else is stored. If `target` is
 * not the type a method expects, the cast throws `ClassCastException`.
 */
package app.dispatch

import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.smaato.sdk.core.network.ConnectionStatusWatcher
import com.smaato.sdk.core.network.NetworkStateMonitor
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbId
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import com.ss.texturerender.VideoSurface
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.strategy.StrategyManager
import com.ss.ttvideoengine.strategy.preload.PreloadListener
import com.ss.ttvideoengine.strategy.preload.StrategyPreload
import com.vungle.ads.BannerView
import com.vungle.ads.internal.d0_2
import com.vungle.ads.r1_2
import com.yandex.mobile.ads.impl.r31
import com.yandex.mobile.ads.impl.zh_2

import crashlog.CrashLogger
import crashnative.NativeComponent
import crashnative.NativeComponentProxy
import crashreport.SentReport
import divsize.FixedSize
import divtabs.DivTabItem
import divunits.SizeConversions
import evaluable.VariableProvider
import expressions.VariableController
import inject.ComponentProvider
import inject.DeferredHandler
import mediautil.ListenerEvent
import mediautil.MediaLog
import offline.DownloadManager
import offline.DownloadTask
import offline.ProgressiveDownloader
import player.MediaItem
import player.PlayerListener
import sessions.SessionEvent
import sessions.SessionEvents
import tabdata.TabData
import transport.Transformer

import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener
import okhttplambdas.Util

// One callback object shared by many call sites; [kind] picks the behaviour where an
// interface serves several of them, and [target] is the object the callback acts on.
class TaggedDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, r31.b, zh_2.a_2,
    NullableSupplier<Any?>, ConnectionStatusWatcher.Callback, Predicate<Any?>, NonNullConsumer<Any?>,
    BiFunction<Any?, Any?, Any?>, VideoSurface.OnSetSurfaceListener, PreloadListener, d0_2,
    OnSuccessListener<Any?>, VariableProvider, EventListener.Factory, ListenerEvent<Any?>,
    AccessibilityViewCommand {

  /**
   * An unchanged mask posts nothing; a new one is stored, counted in `pendingMessages` and sent as
   * arg1 of message 2 to the internal handler.
   */
  override fun a(watcher: r31, notMetRequirements: Int) {
    val manager = target as DownloadManager
    if (manager.notMetRequirements != notMetRequirements) {
      manager.notMetRequirements = notMetRequirements
      manager.pendingMessages++
      manager.internalHandler.obtainMessage(2, notMetRequirements, 0).sendToTarget()
    }
    // The waiting state is recomputed even when the mask was unchanged.
    val waitingChanged = manager.updateWaitingForRequirements()
    val listeners = manager.listeners
    // The listeners are walked without being notified.
    for (listener in listeners) {
    }
    if (waitingChanged) {
      for (listener in listeners) {
      }
    }
  }

  /**
   * Passes `target` as the first argument to the injector's static helper, along with the entry
   * and the string.
   */
  override fun apply(t: Any?, u: Any?): Any? {
    return MacroInjector.a(target as MacroInjector?, t as Map.Entry<*, *>?, u as String?)
  }

  /**
   * Returns -1 when the layout has no tab data. Otherwise it returns the tab's height plus the
   * pager's collapsible bottom padding, which is 0 without a pager; for example, a fixed height of
   * 100 px with 8 px of padding gives 108. `kind` serves as the exact measuring width.
   */
  fun measureTabHeight(position: Int): Int {
    val layout = (target as com.yandex.div.internal.widget.tabs.a_2).b.a
    val measured: Int
    if (layout.m == null) {
      measured = -1
    } else {
      val pager = layout.e
      val collapsiblePaddingBottom = if (pager != null) pager.getCollapsiblePaddingBottom() else 0
      val tabs = (layout.m as TabData).getTabs()
      val tab = tabs.get(position) as com.yandex.div.internal.widget.tabs.i_2
      val item = tab as DivTabItem
      val heightSize = item.item.div.value().getHeight()
      var fixedHeight: Int? = null
      // Only a `FixedSize` height is converted; a null conversion falls through to measuring the
      // view.
      if (heightSize is FixedSize) {
        fixedHeight = SizeConversions.toPxOrNull(heightSize, item.metrics, item.resolver, null)
      }
      val intValue: Int
      if (fixedHeight != null) {
        intValue = fixedHeight
      } else {
        val holders = layout.h
        // Holders are cached by position, so a miss builds one around a new group and stores it
        // for later calls.
        var viewHolder = holders.get(position) as com.yandex.div.internal.widget.tabs.g_2?
        val view: View
        if (viewHolder == null) {
          val group = layout.a.a(layout.i) as ViewGroup
          viewHolder = com.yandex.div.internal.widget.tabs.g_2(layout, group, tab, position)
          holders.put(position, viewHolder)
          view = group
        } else {
          view = viewHolder.a
        }
        viewHolder.a()
        // Forcing layout makes a reused view measure again instead of keeping an earlier result;
        // an unspecified height spec yields the view's natural height.
        view.forceLayout()
        view.measure(
          View.MeasureSpec.makeMeasureSpec(kind, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        intValue = view.measuredHeight
      }
      measured = intValue + collapsiblePaddingBottom
    }
    return measured
  }

  fun updateRefreshRate(display: Display?) {
    val helper = target as VideoFrameReleaseHelper
    if (display != null) {
      // At 60 Hz this gives 1e9 / 60 = 16,666,666 ns. The offset is 80% of that, 13,333,332 ns,
      // and multiplying before dividing keeps the integer arithmetic exact.
      helper.vsyncDurationNs = (1.0E9 / display.refreshRate).toLong()
      helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
    } else {
      MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
      helper.vsyncDurationNs = -9223372036854775807L
      helper.vsyncOffsetNs = -9223372036854775807L
    }
  }

  override fun onNativeComponentAvailable(provider: ComponentProvider<Any?>) {
    val proxy = target as NativeComponentProxy
    // Level 3 is `Log.DEBUG`, so the message is written only when debug logging is enabled for the
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
    }
    // Storing into `availableComponent` lets other readers of the proxy pick the component up once
    // it arrives.
    val component = provider.get() as NativeComponent?
    proxy.availableComponent.set(component)
  }

  override fun get(variableName: String): Any? {
    val controller = target as VariableController
    // Returns null when the source has no variable of that name.
    val variable = controller.variableSource.getVariable(variableName)
    return variable?.getValue()
  }

  /**
   * Passes `target` as the new item and `kind` as the second argument.
   */
  override fun invoke(t: Any?) {
    (t as PlayerListener).onMediaItemTransition(target as MediaItem?, kind)
  }

  override fun onTouchExplorationStateChanged(enabled: Boolean) {
    val delegate = target as com.google.android.material.textfield.i_2
    val editText = delegate.h
    if (editText != null) {
      val inputType = editText.inputType
      // Only applies when the edit text exists and its input type is 0. Values 2 and 1 are the
      // platform's "no" and "yes" accessibility-importance values.
      if (inputType == 0) {
        ViewCompat.setImportantForAccessibility(delegate.d, if (enabled) 2 else 1)
      }
    }
  }

  override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    val behavior = target as SideSheetBehavior<*>
    // Calls the behaviour's `g` with `kind` and reports the command as handled.
    behavior.g(kind)
    return true
  }

  override fun test(t: Any?): Boolean {
    // Kind 12 goes to the cache helper, and any kind other than 12 or 14 goes to the event tracker
    // helper.
    when (kind) {
      12 -> return UbCache.b(target as UbId?, t as AdMarkup?)
      14 -> {
        val tracker = target as com.smaato.sdk.video.vast.tracking.b
        // Passes only trackings not already in the tracker's `b` collection.
        val tracking = t as Tracking?
        return !tracker.b.contains(tracking)
      }
      else -> return VastEventTracker.c(target as VastEventTracker?, t as Tracking?)
    }
  }

  override fun then(task: Task<Any?>): Any? {
    return when (kind) {
      // Returns a Boolean instead of throwing: on success the report file is deleted, and a failed
      // delete is only logged as a warning.
      3 -> {
        val succeeded: Boolean
        if (task.isSuccessful) {
          val result = task.result as SentReport
          val logger = CrashLogger.DEFAULT
          logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
          val reportFile = result.reportFile
          if (reportFile.delete()) {
            logger.debug("Deleted report file: " + reportFile.path)
          } else {
            logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
          }
          succeeded = true
        } else {
          Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
          succeeded = false
        }
        succeeded
      }
      4 -> {
        (target as CountDownLatch).countDown()
        null
      }
      else -> {
        // A task that failed with an `IOException` rethrows it here unwrapped.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
          throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are checked in order: `registration_id`, then `unregistered`, then `error`. `RST`
        // becomes `INSTANCE_ID_RESET`, other error text is thrown as the message, and a bundle
        // with none of these gives `SERVICE_NOT_AVAILABLE`.
        var registrationId = bundle.getString("registration_id")
        if (registrationId == null) {
          registrationId = bundle.getString("unregistered")
          if (registrationId == null) {
            val error = bundle.getString("error")
            if ("RST" == error) {
              throw IOException("INSTANCE_ID_RESET")
            }
            if (error != null) {
              throw IOException(error)
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
          }
        }
        registrationId
      }
    }
  }

  override fun apply(t: Any?): Any? {
    val event = t as SessionEvent
    val encoder = SessionEvents.SESSION_EVENT_ENCODER
    // The event is encoded to text, logged at debug level, then returned as UTF-8 bytes.
    val writer = StringWriter()
    try { encoder.encode(event, writer) } catch (e: IOException) {}
    val encoded = writer.toString()
    Log.d("EventGDTLogger", "Session Event: ".plus(encoded))
    return encoded.toByteArray(Charsets.UTF_8)
  }

  override fun get(): Any? {
    val collector = target as com.smaato.sdk.core.datacollector.d
    // Each call creates a new `WebView` on the collector's `a` just to read its default user-agent
    // string.
    return WebView(collector.a).settings.userAgentString
  }

  override fun a(contentLength: Long, bytesDownloaded: Long, bytesCached: Long) {
    val listener = (target as ProgressiveDownloader).progressListener
    if (listener != null) {
      val percentDownloaded =
        if (contentLength != -1L && contentLength != 0L) bytesDownloaded * 100.0f / contentLength else -1.0f
      val task = listener as DownloadTask
      task.downloadProgress.bytesDownloaded = bytesDownloaded
      task.downloadProgress.percentDownloaded = percentDownloaded
      // Only a changed length is posted, so repeated progress with the same length sends no
      // message.
      if (contentLength != task.contentLength) {
        task.contentLength = contentLength
        val handler = task.internalHandler
        if (handler != null) {
          // `Message` arguments are ints, so the 64-bit length is split: 5,000,000,000 becomes
          // high word 1 and low word 705032704.
          handler.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task).sendToTarget()
        }
      }
    }
  }

  override fun then(value: Any?): Task<Any?> {
    // Ignores the incoming value and returns an already-completed task holding `target`.
    return Tasks.forResult(target)
  }

  @Suppress("UNCHECKED_CAST")
  override fun accept(value: Any?) {
    (target as BlockingQueue<VastResult?>).add(value as VastResult?)
  }

  override fun create(call: Call): EventListener {
    // Creates each call's listener from the shared listener in `target` and that call.
    return Util.b(target as EventListener, call)
  }

  /**
   * Forwards every connectivity change to the monitor's static helper.
   */
  override fun onConnectionStateChanged() {
    NetworkStateMonitor.c(target as NetworkStateMonitor?)
  }

  override fun onImpression(view: View?) {
    // Kind 20 goes to the banner helper; any other kind goes to the `r1_2` helper.
    when (kind) {
      20 -> BannerView.a(target as BannerView?, view)
      else -> r1_2.d(target as r1_2?, view)
    }
  }

  override fun onResult(code: Int, message: String?) {
    // Kind 18 goes to the strategy manager; any other kind goes to the preload strategy.
    when (kind) {
      18 -> StrategyManager.d(target as StrategyManager?, code, message)
      else -> StrategyPreload.a(target as StrategyPreload?, code, message)
    }
  }

  override fun onSetSurface(videoSurface: VideoSurface?, surface: Surface?): Int {
    // The engine helper's int is returned as the listener's result.
    return TTVideoEngineImpl.k(target as TTVideoEngineImpl?, videoSurface, surface)
  }

  override fun onSuccess(value: Any?) {
    // Forwards the app set ID info to the platform helper held in `target`.
    com.vungle.ads.internal.platform.b.b(target as com.vungle.ads.internal.platform.b?, value as AppSetIdInfo?)
  }
}
