/*
 * A continuation that resumes Logger2.fetchFirstValue: on resumption it stores the incoming
 * Result, sets the sign bit of state, and calls fetchFirstValue again with itself, returning that
 * call's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines3

import app.telemetry.bridge.Logger2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(
    private val owner: Logger2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        return owner.fetchFirstValue(this)
    }
}
