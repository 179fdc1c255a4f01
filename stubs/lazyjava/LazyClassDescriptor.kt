/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package lazyjava

import descriptors.ClassDescriptor
import resolvecontext.ResolverContext

class LazyClassDescriptor(context: ResolverContext, container: Any?, jClass: Any?, additionalSupertype: ClassDescriptor?) {
    val outerContext: ResolverContext get() = throw UnsupportedOperationException()
    val jClass: Any? get() = throw UnsupportedOperationException()

    fun containingDeclaration(): Any? = throw UnsupportedOperationException()
}
