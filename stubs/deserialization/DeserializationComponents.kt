/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package deserialization

import metadata.NameResolver
import protobuf.MemberProto
import protobuf.TypeProto

class DeserializationComponents {
    val annotationLoader: AnnotationLoader get() = throw UnsupportedOperationException()

    class AnnotationLoader {
        fun loadAnnotations(proto: TypeProto, nameResolver: NameResolver): List<*> = throw UnsupportedOperationException()
        fun loadContainerAnnotations(container: Any?, proto: MemberProto): Any? = throw UnsupportedOperationException()
    }
}
