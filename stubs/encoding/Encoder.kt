/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package encoding

import descriptors.SerialDescriptor
import serialization.Serializer

interface Encoder {
    fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder
    fun encodeString(value: String)
    fun encodeSerializableValue(serializer: Serializer, value: Any?)
    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    fun encodeInt(value: Int)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeLong(value: Long)
    fun encodeChar(value: Char)
    fun encodeBoolean(value: Boolean)
    fun encodeFloat(value: Float)
    fun encodeDouble(value: Double)
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder
    fun encodeInline(descriptor: SerialDescriptor): Encoder
    fun encodeNull()
    fun encodeNotNullMark()
}
