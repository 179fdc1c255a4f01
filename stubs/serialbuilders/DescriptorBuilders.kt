/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package serialbuilders

import serialdescriptors.Descriptor

object DescriptorBuilders {
    fun build(name: String, kind: Any?, typeParameters: Array<Descriptor>, builder: Any?): Descriptor = throw UnsupportedOperationException()
}
