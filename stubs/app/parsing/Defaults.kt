/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.parsing

object Defaults {
    val ALIGNMENT_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val BORDER_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val COLOR_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val FILTER_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val FONT_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val GRADIENT_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val LIST_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val OFFSET_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val OFFSET_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val PATH_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val SHADOW_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val SHAPE_PARSER_DEFAULT: Any? get() = throw UnsupportedOperationException()
    val SIZE_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val VISIBILITY_PARSER_VALIDATOR: Any? get() = throw UnsupportedOperationException()
}
