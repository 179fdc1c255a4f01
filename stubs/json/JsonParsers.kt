/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package json

object JsonParsers {
    val DEFAULT_VALIDATOR: Any? get() = throw UnsupportedOperationException()
    val STRING_READER: Any? get() = throw UnsupportedOperationException()
    fun fldBind(creator: Any?, key: Any?, json: Any?, env: Any?): Any? = throw UnsupportedOperationException()
    fun fldRead(fld: Any?, json: Any?, typeParser: Any?, log: Any?, env: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadExpression(key: Any?, json: Any?, kVariable: Any?, parser: Any?, log: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadExpressionList(key: Any?, json: Any?, validator: Any?, parser: Any?, log: Any?, itemValidator: Any?, def: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadExpressionOrDefault(key: Any?, json: Any?, kVariable: Any?, parser: Any?, log: Any?, def: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadList(fld: Any?, json: Any?, typeParser: Any?, validator: Any?, log: Any?, env: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadListWithoutEnv(fld: Any?, json: Any?, parser: Any?, validator: Any?, log: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadValidatedExpression(key: Any?, json: Any?, parser: Any?, validator: Any?, log: Any?, kVariable: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadValue(fld: Any?, json: Any?, parser: Any?, validator: Any?, log: Any?): Any? = throw UnsupportedOperationException()
    fun fldReadValueSilently(fld: Any?, json: Any?, parser: Any?, validator: Any?): Any? = throw UnsupportedOperationException()
}
