/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package parser

object Validators {
    val BOOLEAN_TYPE: Any? get() = throw UnsupportedOperationException()
    val COLOR_TYPE: Any? get() = throw UnsupportedOperationException()
    val DOUBLE_TYPE: Any? get() = throw UnsupportedOperationException()
    val INTEGER_TYPE: Any? get() = throw UnsupportedOperationException()
    val STRING_TYPE: Any? get() = throw UnsupportedOperationException()
}
