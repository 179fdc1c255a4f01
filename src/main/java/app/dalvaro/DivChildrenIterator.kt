/*
 * Yields its div first and then each direct child, acting as one stack frame in DalvaRoIterator's
 * depth-limited walk.
 */
package app.dalvaro

import app.parsing.a0_2
import app.parsing.ae_2
import app.parsing.b0_2
import app.parsing.c0_2
import app.parsing.d0_2
import app.parsing.md_2
import app.parsing.n_2
import app.parsing.o_2
import app.parsing.p_2
import app.parsing.q_2
import app.parsing.r_2
import app.parsing.s_2
import app.parsing.t_2
import app.parsing.u_2
import app.parsing.v_2
import app.parsing.w_2
import app.parsing.x
import app.parsing.y_2
import app.parsing.z_2

class DivChildrenIterator(
    @JvmField val div: d0_2,
    val filter: ((d0_2) -> Boolean)?,
    val onExhausted: ((d0_2) -> Unit)?
) : DalvaRoNode {

    var index: Int = 0
    var children: List<d0_2>? = null
    var started: Boolean = false

    override fun takeNext(): d0_2? {
        // A div rejected by the filter yields null at once, so neither it nor its children are
        // produced and onExhausted does not run. Because started stays false, the next call checks
        // the filter again.
        if (!started) {
            val passesFilter = filter?.invoke(div) ?: true
            if (!passesFilter) return null
            started = true
            return div
        }

        // Children are extracted once, on the second call.
        val childList = children ?: extractChildren(div).also { children = it }

        if (index < childList.size) {
            return childList[index++]
        }

        // Runs on every call after the last child, not only once.
        onExhausted?.invoke(div)
        return null
    }

    /**
     * a0_2 unwraps each ae_2, and z_2 drops rows whose c is null.
     */
    private fun extractChildren(d0: d0_2): List<d0_2> {
        return when (d0) {
            is b0_2 -> emptyList()
            is s_2 -> emptyList()
            is q_2 -> emptyList()
            is x -> emptyList()
            is t_2 -> emptyList()
            is y_2 -> emptyList()
            is u_2 -> emptyList()
            is o_2 -> emptyList()
            is w_2 -> emptyList()
            is c0_2 -> emptyList()
            is n_2 -> d0.b.t
            is r_2 -> d0.b.t
            is p_2 -> d0.b.r
            is v_2 -> d0.b.o
            is a0_2 -> d0.b.o.map { wrapper: ae_2 -> wrapper.a }
            is z_2 -> d0.b.t.mapNotNull { row: md_2 -> row.c }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun getDiv(): d0_2 = div
}
