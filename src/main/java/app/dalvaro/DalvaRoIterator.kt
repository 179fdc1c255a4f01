package app.dalvaro

import app.parsing.d0_2
import ce.n_2

class DalvaRoIterator(
    val root: DalvaRoTraversal,
    startDiv: d0_2
) : AbstractIterator<d0_2>() {
    val stack: ArrayDeque<DalvaRoNode> = ArrayDeque()

    init {
        // A start div without nested branches gets a one-shot iterator.
        val iterator = if (n_2.r1(startDiv)) {
            DivChildrenIterator(startDiv, root.filter, root.onExhausted)
        } else {
            SingleDivIterator(startDiv)
        }
        stack.addLast(iterator)
    }

    override fun computeNext() {
        val next = nextDiv()
        if (next != null) {
            setNext(next)
        } else {
            done()
        }
    }

    fun nextDiv(): d0_2? {
        // An empty stack ends the traversal.
        val currentIterator = stack.lastOrNull() ?: return null
        val next = currentIterator.takeNext()

        return when {
            // Current iterator is exhausted — pop it and continue
            next == null -> {
                stack.removeLast()
                nextDiv()
            }

            // New div is the current iterator's own div - just return it
            next == currentIterator.getDiv() -> next

            // New div has no nested branches to iterate
            !n_2.r1(next) -> next

            // New div has nested branches, but we've reached the nesting limit
            stack.size >= root.maxDepth -> next

            // New div is a container - push its iterator and recurse
            else -> {
                val childIterator = if (n_2.r1(next)) {
                    DivChildrenIterator(next, root.filter, root.onExhausted)
                } else {
                    SingleDivIterator(next)
                }
                // The pushed iterator's first takeNext returns next itself, which the getDiv
                // branch returns. The container is therefore emitted once, before its children. If
                // the filter rejects it, the iterator yields null, is popped, and the whole
                // subtree is skipped.
                stack.addLast(childIterator)
                nextDiv()
            }
        }
    }
}
