/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package reflection

import descriptors.FunctionDescriptor

object SignatureMapper {
    fun mapSignature(function: FunctionDescriptor): Signature = throw UnsupportedOperationException()

    class Signature {
        fun asString(): String = throw UnsupportedOperationException()
    }
}
