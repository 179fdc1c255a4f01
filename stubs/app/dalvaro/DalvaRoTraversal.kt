/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.dalvaro

import app.parsing.d0_2

class DalvaRoTraversal {
    val filter: ((d0_2) -> Boolean)? get() = throw UnsupportedOperationException()
    val onExhausted: ((d0_2) -> Unit)? get() = throw UnsupportedOperationException()
    val maxDepth: Int get() = throw UnsupportedOperationException()
}
