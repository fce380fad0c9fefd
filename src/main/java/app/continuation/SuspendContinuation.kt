@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.continuation

import app.core.MultiTypeHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspend-call continuation of [MultiTypeHolder.loadData].
 */
class SuspendContinuation(
    val outer: MultiTypeHolder,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var caller: MultiTypeHolder? = null

    /** Payload carried to/from the suspended call. */
    var result: Any? = null

    /** State label; the sign bit marks a resumed call. */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(data: Result<Any?>): Any? {
        // Set before re-entry: loadData receives only this continuation, so the resumed value
        // reaches it through this field.
        this.result = data
        label = label or Int.MIN_VALUE
        // Passes this same object back, so label and caller carry over into the resumed call.
        return outer.loadData(this as Continuation<Any?>)
    }
}
