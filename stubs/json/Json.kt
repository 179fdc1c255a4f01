/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package json

import modules.SerializersModule

class Json {
    val serializersModule: SerializersModule get() = throw UnsupportedOperationException()
    val configuration: Configuration get() = throw UnsupportedOperationException()

    class Configuration {
        val allowStructuredMapKeys: Boolean get() = throw UnsupportedOperationException()
        val useArrayPolymorphism: Boolean get() = throw UnsupportedOperationException()
        val classDiscriminator: String get() = throw UnsupportedOperationException()
    }
}
