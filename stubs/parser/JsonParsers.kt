/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package parser

object JsonParsers {
    val ALWAYS_VALID: Any? get() = throw UnsupportedOperationException()
    val AS_IS: Any? get() = throw UnsupportedOperationException()
    fun readConvertedExpression(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = throw UnsupportedOperationException()
    fun readConvertedExpressionOrDefault(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? = throw UnsupportedOperationException()
    fun readExpression(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = throw UnsupportedOperationException()
    fun readExpressionOrDefault(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = throw UnsupportedOperationException()
    fun <T> readList(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = throw UnsupportedOperationException()
    fun readOptional(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = throw UnsupportedOperationException()
    fun readOptionalConvertedExpression(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = throw UnsupportedOperationException()
    fun readOptionalExpression(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = throw UnsupportedOperationException()
    fun <T> readOptionalList(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = throw UnsupportedOperationException()
    fun readOptionalObject(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = throw UnsupportedOperationException()
    fun readOptionalWithLogger(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = throw UnsupportedOperationException()
    fun readValidatedExpression(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = throw UnsupportedOperationException()
}
