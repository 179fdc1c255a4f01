/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.parsing

object ContentDefaults {
    val IMAGE_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val LIST_CHECK: Any? get() = throw UnsupportedOperationException()
    val MODE_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val MODE_TYPE: Any? get() = throw UnsupportedOperationException()
    val PRIMARY_NUMBER_CHECK: Any? get() = throw UnsupportedOperationException()
    val PRIMARY_NUMBER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val SCALE_TYPE: Any? get() = throw UnsupportedOperationException()
    val SECONDARY_NUMBER_CHECK: Any? get() = throw UnsupportedOperationException()
    val SECONDARY_NUMBER_DEFAULT: Any? get() = throw UnsupportedOperationException()
}
