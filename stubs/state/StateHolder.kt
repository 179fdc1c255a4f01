/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package state

class StateHolder {
    val current: State get() = throw UnsupportedOperationException()

    fun update(value: Any?): Unit = throw UnsupportedOperationException()

    class State {
        val value: Any? get() = throw UnsupportedOperationException()
    }
}
