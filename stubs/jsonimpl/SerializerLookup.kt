/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package jsonimpl

import descriptors.SerialDescriptor
import modules.SerializersModule
import serialization.Serializer
import kotlin.reflect.KType

object SerializerLookup {
    fun capturedKClass(descriptor: SerialDescriptor): Any? = throw UnsupportedOperationException()
    fun serializersForParameters(module: SerializersModule, types: List<KType>, failOnMissingTypeArgSerializer: Boolean): List<Serializer>? = throw UnsupportedOperationException()
    fun parametrizedSerializerOrNull(kClass: Any?, types: List<KType>, serializers: List<Serializer>): Serializer? = throw UnsupportedOperationException()
}
