/*
 * Issues a remote command for a vehicle and, if the response carries a command id, polls that
 * command until it reaches a final state. Control runs from execute to handleResult to
 * pollUntilDone. The caller learns the outcome only through the callbacks: onStarted after a
 * successful poll, or onResult with a failure reason otherwise. Any other result or poll state
 * calls neither callback.
 */
package app.remote.switchmaps

import app.checklist.flow.DriverDataAdapter
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandIssued
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.ResultType

class RemoteCommandRunner(
    val remoteCommandIssuingUseCase: DriverDataAdapter,
    val remoteCommandPollerUseCase: RemoteCommandPoller
) {

    suspend fun execute(
        vehicleId: String,
        onStarted: () -> Any?,
        onResult: (RemoteFailureReason) -> Unit,
        control: RemoteControl
    ) {
        val result = remoteCommandIssuingUseCase.sendRemoteCommand(vehicleId, control)
        handleResult(result, onStarted, onResult)
    }

    suspend fun handleResult(
        result: ResultType<RemoteCommandIssued>,
        onStarted: () -> Any?,
        onResult: (RemoteFailureReason) -> Unit
    ) {
        when (result) {
            is ResultType.Success -> {
                val commandId = result.data.commandId
                // A success without a command id leaves nothing to poll, so the response's own
                // failure reason is reported, or CommandStatusError if it has none.
                if (commandId != null) {
                    pollUntilDone(commandId, onStarted, onResult)
                } else {
                    onResult(result.data.failureReason ?: CommandStatusError)
                }
            }

            is ResultType.Error -> onResult(ErrorStateFailure(result.state))
            else -> {}
        }
    }

    suspend fun pollUntilDone(
        commandId: String,
        onStarted: () -> Any?,
        onError: (RemoteFailureReason) -> Unit
    ) {
        // pollCommand suspends until a final state arrives or its timeout passes, and a timeout
        // comes back here as a FailureResult.
        when (val poll = remoteCommandPollerUseCase.pollCommand(commandId)) {
            is SuccessResult -> onStarted()
            is FailureResult -> onError(poll.failureReason)
            else -> {}
        }
    }
}
