/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package tasks

import cancellation.CancellableContinuationImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompletionListener<T>(continuation: CancellableContinuationImpl) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>): Unit = throw UnsupportedOperationException()
}
