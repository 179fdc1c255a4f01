/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package descriptors

interface SerialDescriptor {
    val kind: SerialKind
    val isInline: Boolean
    val isNullable: Boolean
    val serialName: String
    val annotations: List<Any?>

    fun getElementDescriptor(index: Int): SerialDescriptor
    fun getElementName(index: Int): String
}
