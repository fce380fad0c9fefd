/*
 * Sends one remote command for the sheet's current VIN, or an empty string when none is set, and
 * routes the outcome to the success or failure handler with that same command.
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.LockUnlockBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

internal suspend fun sendRemoteCommandJob(
    viewModel: LockUnlockBottomSheetViewModel,
    remoteControl: RemoteControl,
) {
    viewModel.remoteCommandUseCase.execute(
        viewModel.currentVin.orEmpty(),
        { viewModel.handleCommandSuccess(remoteControl) },
        { viewModel.handleCommandFailure(remoteControl, it) },
        remoteControl,
    )
}
