@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines4

import app.analytics.identity.FleetDataCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for a suspended call to [FleetDataCoordinator.identifyUser]. The label field tracks
 * where the machine is in its execution; setting its sign bit marks that the call is being resumed.
 * The result field holds the result the suspended operation resumed with.
 */
class ContinuationStateMachine(
    val target: FleetDataCoordinator,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Store before re-entering, because identifyUser receives this object, not the result.
        this.result = result
        // OR leaves the low bits untouched, so the resume point survives while the flag is set.
        label = label or Int.MIN_VALUE
        return target.identifyUser(null, this)
    }
}
