/*
 * Runs one load at a time: the current parameter goes to the request continuation, and its result
 * reaches the error or success handler between loading-on and loading-off updates.
 */
package app.request.load

import app.logbook.HandleErrorContinuation
import app.logbook.HandleSuccessContinuation
import app.logbook.LoadTripsContinuation
import app.logbook.LogbookStateUpdater
import com.melbevan.weldevex.lib.model.ResultType

class RequestLoader(
    private val onLoadUpdated: LogbookStateUpdater,
    private val onRequest: LoadTripsContinuation,
    private val onError: HandleErrorContinuation,
    private val onSuccess: HandleSuccessContinuation,
) {

    var currentParam: Any = ""

    private var started = false

    suspend fun load() {
        // Ignore calls while a load is already running
        if (started) return
        started = true
        onLoadUpdated(true)
        val result = onRequest(currentParam)
        when (result) {
            is ResultType.Error -> onError(result.state)
            is ResultType.Success -> {
                val (entity, nextParam) = result.data
                // A success replaces the parameter with the returned one for the next load, while
                // an error keeps it unchanged.
                currentParam = nextParam
                onSuccess(entity, currentParam)
            }
        }
        onLoadUpdated(false)
        started = false
    }
}
