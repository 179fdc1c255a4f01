/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package descriptorimpl

import descriptors.DeclarationDescriptor

class ClassDescriptorImpl(container: DeclarationDescriptor, name: Any?, modality: Any?, kind: Int, supertypes: Collection<*>, storageManager: Any?) {
    fun initialize(scope: Any?, constructors: Any?, primaryConstructor: Any?): Unit = throw UnsupportedOperationException()
}
