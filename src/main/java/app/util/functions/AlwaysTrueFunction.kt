/*
 * Predicate that returns true for every input, null included.
 */
package app.util.functions

import kotlin.jvm.internal.Lambda

object AlwaysTrueFunction : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = true
}
