/*
 * Walks a div tree with a ReferenceCollector that reports to a LoadTracker built around the
 * caller's callback, then flags the tracker finished and returns the references the walk
 * collected.
 */
package div.bind

import caching.ItemCache
import com.facebook.a0_2
import divmodel.DivNode
import expression.ExpressionResolver
import extensions.ExtensionController
import shared.ContextHolder
import java.util.concurrent.atomic.AtomicBoolean

class DivBinder(
    @JvmField val context: ContextHolder,
    @JvmField val binder: ViewBinder,
    @JvmField val extensionController: ExtensionController
) {

    companion object {
        @JvmField
        val cache = ItemCache(5)
    }

    fun bindDiv(
        div: DivNode,
        resolver: ExpressionResolver,
        callback: LoadCallback
    ): a0_2 {
        val releaseViewVisitor = LoadTracker(callback)
        val r = ReferenceCollector(this, releaseViewVisitor, callback, resolver)
        r.visit(div, resolver)
        val finished: AtomicBoolean = releaseViewVisitor.finished
        finished.set(true)
        // Reports at once when nothing is pending any more.
        if (releaseViewVisitor.pendingCount.get() == 0) {
            // The argument is true when any load failed, so a failedCount of 2 gives
            // onComplete(true) and a failedCount of 0 gives onComplete(false).
            releaseViewVisitor.callback.onComplete(releaseViewVisitor.failedCount.get() != 0)
        }
        return r.references
    }
}
