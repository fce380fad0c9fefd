package app.remote.switchmaps

import app.checklist.flow.DriverDataAdapter
import app.map.SwitchingFlowCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import network.result.safeApiCall
import settings.remote.LookupCommandLambda

private const val POLL_INTERVAL_MS = 5000L
private const val TIMEOUT_MS = 90000L

class RemoteCommandPoller(
    val remoteCommandsRepository: DriverDataAdapter
) {

    // Written by the collector when polling reaches a final state.
    var lastState: PollState? = null

    suspend fun pollCommand(commandId: String): PollState {
        // Cleared so that a state left over from an earlier command is never returned.
        lastState = null

        return try {
            withTimeoutOrNull(TIMEOUT_MS) {
                flow {
                    while (currentCoroutineContext().isActive) {
                        // Waits before each lookup, so the first request goes out after 5 s, and
                        // at most about 18 lookups fit in 90 s.
                        delay(POLL_INTERVAL_MS)
                        val apiResponse =
                            safeApiCall(LookupCommandLambda(remoteCommandsRepository, commandId))
                        emit(apiResponse)
                    }
                }.collect(SwitchingFlowCollector(4, this@RemoteCommandPoller, this))
            }
            // Reaching this point means no final state arrived before the timeout.
            FailureResult(TimeoutFailure)
        } catch (_: Exception) {
            // The loop only ends by timeout or exception, so a final state exits here. IdleState
            // is returned if none was recorded. Cancellation of the caller is passed on.
            currentCoroutineContext().ensureActive()
            lastState ?: IdleState
        }
    }
}
