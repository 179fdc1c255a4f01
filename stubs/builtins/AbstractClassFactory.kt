/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package builtins

import descriptors.ModuleDescriptor

class AbstractClassFactory {
    val containerProvider: (Any?) -> Any? get() = throw UnsupportedOperationException()
    val module: ModuleDescriptor get() = throw UnsupportedOperationException()

    companion object {
        val CLASS_ID: Any? get() = throw UnsupportedOperationException()
        val CLASS_NAME: Any? get() = throw UnsupportedOperationException()
    }
}
