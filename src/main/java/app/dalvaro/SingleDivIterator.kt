/*
 * Frame that yields its div on the first takeNext and null on every later call.
 */
package app.dalvaro

import app.parsing.d0_2

class SingleDivIterator(
    @JvmField val div: d0_2
) : DalvaRoNode {
    var visited = false

    override fun takeNext(): d0_2? {
        if (!visited) {
            visited = true
            return div
        }
        return null
    }

    override fun getDiv(): d0_2 = div
}
