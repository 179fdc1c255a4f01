/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package lazyjava

class LazyPackageFragment {
    val javaPackage: JavaPackage get() = throw UnsupportedOperationException()

    class JavaPackage {
        val fqName: Any? get() = throw UnsupportedOperationException()
    }
}
