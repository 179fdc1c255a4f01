/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package collectionutils

object CollectionFunctions {
    fun toList(iterable: Iterable<*>): List<*> = throw UnsupportedOperationException()
    fun getOrNull(index: Int, list: List<*>): Any? = throw UnsupportedOperationException()
    fun single(list: List<*>): Any? = throw UnsupportedOperationException()
    fun joinToString(iterable: Iterable<*>, separator: String, prefix: Any?, postfix: Any?, transform: Any?, flags: Int): String = throw UnsupportedOperationException()
    fun joinTo(iterable: Iterable<*>, builder: StringBuilder, separator: String, prefix: String, postfix: String, transform: Any?, flags: Int): Any? = throw UnsupportedOperationException()
}
