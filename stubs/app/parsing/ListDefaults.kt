/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.parsing

object ListDefaults {
    val MARGIN_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val MARGIN_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val PADDING_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val PADDING_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val STRING_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
}
