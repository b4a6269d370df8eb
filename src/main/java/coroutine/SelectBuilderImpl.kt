/*
 * Keeps select registration in one volatile state field that changes only by compare-and-set
 * through STATE, retrying on conflict instead of locking. trySelectInternal appends clause objects
 * and returns 1, 2 or 3, accept turns 1 into true, and cancel and invoke move the state to c
 * unless it is b.
 */
package coroutine

import concurrent.SegmentNode
import coroutinebase.OperationDescriptor
import coroutinebase.SegmentWaiter
import coroutinebase.SelectBase
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.a
import kotlinx.coroutines.selects.b
import kotlinx.coroutines.selects.c

@PublishedApi
internal class SelectBuilderImpl<in R> : SelectBase(), SelectRegistrar, SegmentWaiter {
    override val context: CoroutineContext
        get() = nullValue()

    /**
     * Holds a, b, c, an OperationDescriptor, a DisposedNode or the immutable List of registered
     * clause objects.
     */
    @Volatile
    private var state: Any? = null

    override fun invoke(cause: Throwable?) = cancel(cause)

    // moves the state to [c] unless it already is [b]
    override fun cancel(cause: Throwable?) {
        while (true) {
            val state = this.state
            // Checking for b before each CAS means a concurrent move to b is never overwritten by
            // c.
            if (state === b) return
            if (STATE.compareAndSet(this, state, c)) return
        }
    }

    override fun onCancellation(segment: SegmentNode<*>, index: Int) {
    }

    override fun accept(clauseObject: Any, block: Any?): Boolean {
        return trySelectInternal(clauseObject) == 1
    }

    /**
     * Adds [clauseObject] to the registered clauses.
     *
     * @return 1 -- clause added
     * 2 -- state is [c]
     * 3 -- state is [b] or a [DisposedNode]
     */
    fun trySelectInternal(clauseObject: Any): Int {
        while (true) {
            val state = this.state
            when {
                // Busy-waits, rereading state until the OperationDescriptor has been replaced.
                state is OperationDescriptor -> continue
                state == b || state is DisposedNode -> return 3
                state == c -> return 2
                state == a -> {
                    val newState = listOf(clauseObject)
                    if (STATE.compareAndSet(this, state, newState)) return 1
                    continue
                }

                state is List<*> -> {
                    // The list is rebuilt rather than mutated, so a reader never sees a
                    // half-updated list; for example [x] becomes [x, y] only if state is still
                    // [x].
                    val newState = state + clauseObject
                    if (STATE.compareAndSet(this, state, newState)) return 1
                    continue
                }

                else -> error("Unexpected state: $state")
            }
        }
    }

    // returns null through an unchecked generic cast, so no null check is emitted
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullValue(): T = null as T

    inner class DisposedNode
    companion object {
       @JvmField val STATE: AtomicReferenceFieldUpdater<SelectBuilderImpl<*>, Any?> =
           AtomicReferenceFieldUpdater.newUpdater(SelectBuilderImpl::class.java, Any::class.java, "state")
    }
}
