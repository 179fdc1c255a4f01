/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package json

object Validators {
    val ALWAYS_TRUE: Any? get() = throw UnsupportedOperationException()
    val NON_EMPTY: Any? get() = throw UnsupportedOperationException()
    val NOT_NULL: Any? get() = throw UnsupportedOperationException()
}
