/*
 * Three-argument function that ignores all its inputs and returns Unit.
 */
package app.util.functions

import functions.TripleFunction
import kotlin.jvm.internal.Lambda

object NoOpFunction3 : Lambda<Unit>(3), TripleFunction<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
}
