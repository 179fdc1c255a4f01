/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package builtins

import descriptors.ClassDescriptor

open class BuiltIns {
    fun builtInClassByFqName(fqName: Any?): ClassDescriptor = throw UnsupportedOperationException()
    fun rootType(): Any? = throw UnsupportedOperationException()
    fun builtInsModule(): Any? = throw UnsupportedOperationException()
}
