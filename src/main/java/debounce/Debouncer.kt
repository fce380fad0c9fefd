package debounce

import kotlinx.coroutines.Job

/** Delays an action by [delayMillis]; a pending action can be cancelled. */
class Debouncer(private val delayMillis: Long) {

    private var pending: Job? = null

    fun cancel() {
        pending?.cancel()
        pending = null
    }
}
