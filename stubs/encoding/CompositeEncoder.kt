/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package encoding

import builtins.GeneratedSerialDescriptor
import descriptors.SerialDescriptor
import serialization.Serializer

interface CompositeEncoder {
    fun encodeByteElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Byte)
    fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: Serializer, value: Any?)
    fun encodeStringElement(index: Int, value: String, descriptor: SerialDescriptor)
    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean
    fun encodeInlineElement(descriptor: GeneratedSerialDescriptor, index: Int): Encoder
    fun encodeIntElement(index: Int, value: Int, descriptor: SerialDescriptor)
    fun encodeCharElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Char)
    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    fun encodeShortElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Short)
    fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: Serializer, value: Any?)
    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)
    fun encodeDoubleElement(descriptor: GeneratedSerialDescriptor, index: Int, value: Double)
    fun endStructure(descriptor: SerialDescriptor)
}
