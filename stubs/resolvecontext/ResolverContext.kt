/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package resolvecontext

import descriptors.ModuleDescriptor
import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolver
import lazyvalues.LazyValue

open class ResolverContext(components: ResolverComponents, typeParameterResolver: TypeParameterResolver, defaultQualifiersProvider: LazyValue<*>) {
    val components: Any? get() = throw UnsupportedOperationException()
    val defaultQualifiers: Any? get() = throw UnsupportedOperationException()
    val typeParameterResolver: Any? get() = throw UnsupportedOperationException()
    val defaultQualifiersProvider: Any? get() = throw UnsupportedOperationException()

    fun module(): ModuleDescriptor = throw UnsupportedOperationException()
}
