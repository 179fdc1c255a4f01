/*
 * Adapts a one-argument function to a LiveData Observer, taking equality and hash code from the
 * wrapped function so two wrappers around one callback compare equal.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val className: Int,
    private val callback: (Nothing) -> Any?
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun onChanged(t: Any?) {
        // The cast is needed because a parameter declared as Nothing can't be passed a value.
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(t)
    }
}
