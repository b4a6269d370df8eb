/*
 * Runnable that passes a future's outcome to a continuation: cancellation cancels it, a value
 * resumes it, a failure resumes it with the cause.
 */
package app.future

import concurrent.FutureValues
import concurrent.ResultFuture
import coroutine.ResumableContinuation
import coroutine.ResumableContinuationImpl
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureResumer<T>(
        @JvmField val future: ResultFuture<T>,
        continuation: ResumableContinuationImpl<T>) : Runnable {

    @JvmField
    val completer: ResumableContinuation<T> = continuation

    public override fun run() {
        if (future.isCancelled) {
            completer.cancel(null)
        } else {
            try {
                completer.resume(FutureValues.getResult(future))
            } catch (e: ExecutionException) {
                // The cause is unwrapped so the continuation sees the future's own exception, not
                // the wrapper.
                completer.resumeWithException(e.cause!!)
            }
        }
    }
}
