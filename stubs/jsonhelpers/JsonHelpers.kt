/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package jsonhelpers

import descriptors.SerialDescriptor
import serialization.Serializer

object JsonHelpers {
    fun invalidKeyKindException(descriptor: SerialDescriptor): Throwable = throw UnsupportedOperationException()
    fun decodingException(offset: Int, message: String): Throwable = throw UnsupportedOperationException()
    fun decodingExceptionWithInput(input: String, offset: Int, message: String): Throwable = throw UnsupportedOperationException()
    fun nullable(serializer: Serializer): Serializer = throw UnsupportedOperationException()
}
