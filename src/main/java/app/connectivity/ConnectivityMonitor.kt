/*
 * In the connectivity role, [state] is written only inside dispatchState and read in readState,
 * both under [lock]. getInstance keeps one shared instance, and listeners holds weak references
 * that are notified only when the state actually changes. In the binding role, a and b cast the
 * untyped fields back to whatever the chosen constructor stored, so they only work on an instance
 * built for that state.
 */
package app.connectivity

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.j0
import view.binding.g0
import view.binding.g2_2
import view.binding.h2_2

/**
 * Connectivity tracker.
 * Registers a broadcast receiver for CONNECTIVITY_ACTION and
 * dispatches state changes to registered listeners.
 *
 * The same fields are also used by the other constructors: there [state]
 * selects between the slider (0, 1) and input (other values) value bindings.
 */
class ConnectivityMonitor : zc.d {

    // Instance fields
    @JvmField
    var state: Int

    /**
     * Holds a main-looper Handler in the Context constructor, the text string in the String
     * constructor, or the slider view or j0 object passed to the four-argument constructor; a and
     * b cast it according to state.
     */
    @JvmField
    val mainHandler: Any?

    @JvmField
    val listeners: Any?

    @JvmField
    val lock: Any?

    constructor(mainHandler: Any?, listeners: Any?, state: Int, lock: Any?) {
        this.state = state
        this.mainHandler = mainHandler
        this.listeners = listeners
        this.lock = lock
    }

    /**
     * The list is wrapped in an unmodifiable view, or replaced by an empty list if null. The byte
     * array becomes the lock, so readState synchronizes on it and throws NullPointerException if
     * data was null.
     */
    constructor(state: Int, text: String?, list: ArrayList<Any?>?, data: ByteArray?) {
        this.state = state
        this.mainHandler = text
        listeners = if (list == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(list)
        lock = data
    }

    constructor(context: Context) {
        mainHandler = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<Any?>()
        lock = Any()
        // Starts at 0, so a first dispatchState(0) changes nothing and notifies no listener.
        state = 0

        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(
            com.facebook.i_2(this),
            filter,
        )
    }

    /**
     * For the input state, a non-null mask from j0.b is given the text, with null turned into "".
     * The callback stored in lock then receives mask.k(), and that result replaces the text shown.
     * Without a mask, the raw value is set, possibly null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?) {
        when (state) {
            0 -> setSliderValue(value as Long?)
            1 -> setSliderValue(value as Long?)
            else -> {
                var text = value as String?
                val mask = (mainHandler as j0).b as jd.f?
                if (mask != null) {
                    val onChanged = lock as (Any?) -> Any?
                    if (text == null) {
                        text = ""
                    }
                    mask.m(text)
                    onChanged.invoke(mask.k())
                    text = mask.k()
                }
                (listeners as DivInputView).setText(text)
            }
        }
    }

    /**
     * Slider states register a g2_2 listener whose last argument repeats the state, 0 or 1. The
     * input branch installs an sd.g_2 watcher only while view.m is null, so repeated calls add
     * more listeners to view.l but never a second watcher.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(updater: zc.e_2) {
        when (state) {
            0 -> {
                val view = mainHandler as DivSliderView
                val listener = g2_2(listeners as h2_2, lock as Div2View, view, updater, 0)
                view.c.c(listener)
            }
            1 -> {
                val view = mainHandler as DivSliderView
                val listener = g2_2(listeners as h2_2, lock as Div2View, view, updater, 1)
                view.c.c(listener)
            }
            else -> {
                val view = listeners as DivInputView
                val listener = g0(mainHandler as j0, updater, view, lock as (Any?) -> Any?, 6)
                if (view.m == null) {
                    val watcher = sd.g_2(view, 0)
                    view.addTextChangedListener(watcher)
                    view.m = watcher
                }
                view.l.add(listener)
            }
        }
    }

    /**
     * Reading under the same lock as dispatchState makes the latest written state visible to this
     * thread.
     */
    fun readState(): Int {
        synchronized(lock!!) {
            return state
        }
    }

    /**
     * State 0 passes a nullable float to o; other states pass to p with null mapped to 0.0f.
     */
    fun setSliderValue(value: Long?) {
        when (state) {
            0 -> (mainHandler as DivSliderView).o(value?.toFloat(), false, true)
            else -> (mainHandler as DivSliderView).p(value?.toFloat() ?: 0.0f, false, true)
        }
    }

    companion object {

        @JvmField
        var instance: ConnectivityMonitor? = null

        @JvmStatic
        fun dispatchState(newState: Int, monitor: ConnectivityMonitor) {
            // Comparing and setting under one lock means two concurrent calls with the same new
            // value notify once. For example, with state 1, dispatchState(1) returns early, while
            // dispatchState(2) stores 2 and then notifies outside the lock.
            val changed = synchronized(monitor.lock!!) {
                if (monitor.state != newState) {
                    monitor.state = newState
                    true
                } else false
            }
            if (!changed) return

            @Suppress("UNCHECKED_CAST")
            val listenerList = monitor.listeners as CopyOnWriteArrayList<Any?>
            val iter = listenerList.iterator()
            while (iter.hasNext()) {
                val ref = iter.next() as WeakReference<*>
                val q = ref.get() as g4.q_2?
                if (q != null) {
                    q.a(newState)
                } else {
                    // Prune collected references during iteration
                    listenerList.remove(ref)
                }
            }
        }

        /**
         * Synchronized, so concurrent first calls build and register only one instance here; later
         * calls ignore the context argument.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ConnectivityMonitor {
            if (instance == null) {
                instance = ConnectivityMonitor(context)
            }
            return instance!!
        }
    }
}
