/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package serialization

import kotlin.reflect.KType

object SerializerCaches {
    val serializers: Cache get() = throw UnsupportedOperationException()
    val nullableSerializers: Cache get() = throw UnsupportedOperationException()
    val parametrizedSerializers: ParametrizedCache get() = throw UnsupportedOperationException()
    val nullableParametrizedSerializers: ParametrizedCache get() = throw UnsupportedOperationException()

    class Cache {
        fun get(kClass: Any?): Serializer? = throw UnsupportedOperationException()
    }

    class ParametrizedCache {
        fun get(kClass: Any?, types: List<KType>): Result<Serializer?> = throw UnsupportedOperationException()
    }
}
