/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package javaresolve

import annotations.AnnotationList
import qualifiers.DefaultQualifiers

class ResolverComponents(vararg components: Any?) {
    val qualifierResolver: QualifierResolver get() = throw UnsupportedOperationException()
    val storageManager: Any? get() = throw UnsupportedOperationException()
    val finder: Any? get() = throw UnsupportedOperationException()
    val kotlinClassLookup: Any? get() = throw UnsupportedOperationException()
    val descriptorResolver: Any? get() = throw UnsupportedOperationException()
    val signaturePropagator: Any? get() = throw UnsupportedOperationException()
    val errorReporter: Any? get() = throw UnsupportedOperationException()
    val resolverCache: Any? get() = throw UnsupportedOperationException()
    val initializerEvaluator: Any? get() = throw UnsupportedOperationException()
    val sourceElementFactory: Any? get() = throw UnsupportedOperationException()
    val moduleClassResolver: Any? get() = throw UnsupportedOperationException()
    val packagePartProvider: Any? get() = throw UnsupportedOperationException()
    val supertypeLoopChecker: Any? get() = throw UnsupportedOperationException()
    val lookupTracker: Any? get() = throw UnsupportedOperationException()
    val module: Any? get() = throw UnsupportedOperationException()
    val reflectionTypes: Any? get() = throw UnsupportedOperationException()
    val signatureEnhancement: Any? get() = throw UnsupportedOperationException()
    val classesTracker: Any? get() = throw UnsupportedOperationException()
    val settings: Any? get() = throw UnsupportedOperationException()
    val typeChecker: Any? get() = throw UnsupportedOperationException()
    val enhancementState: Any? get() = throw UnsupportedOperationException()
    val moduleResolver: Any? get() = throw UnsupportedOperationException()

    class QualifierResolver {
        fun mergeDefaults(defaults: DefaultQualifiers, annotations: AnnotationList?): DefaultQualifiers = throw UnsupportedOperationException()
    }
}
