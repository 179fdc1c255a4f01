/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package cancellation

import kotlin.coroutines.Continuation

class CancellableContinuationImpl(resumeMode: Int, delegate: Continuation<*>) {
    fun initCancellability(): Unit = throw UnsupportedOperationException()
    fun getResult(): Any? = throw UnsupportedOperationException()
}
