// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core.threading

/** A handle on a started request. */
class TaskHandle {
    private var cancelled = false

    /** Returns false when the request was already cancelled. */
    fun cancel(): Boolean {
        val wasRunning = !cancelled
        cancelled = true
        return wasRunning
    }
}
