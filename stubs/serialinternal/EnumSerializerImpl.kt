/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package serialinternal

class EnumSerializerImpl {
    val customDescriptor: Any? get() = throw UnsupportedOperationException()
    val values: Any? get() = throw UnsupportedOperationException()
}
