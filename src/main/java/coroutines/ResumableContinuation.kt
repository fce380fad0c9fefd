@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import app.datasource.AppDataHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a suspended getRemoteTime call so the host can continue it where it stopped.
 */
class ResumableContinuation(
    @JvmField val host: AppDataHelper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var target: AppDataHelper? = null
    @JvmField var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so the host can read what the suspended call produced.
        this.result = result
        // sign bit tells the host that this is a resumption, not a fresh call
        this.label = this.label or Int.MIN_VALUE
        return host.getRemoteTime(this)
    }
}
