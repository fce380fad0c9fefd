/*
 * Forwards each in-progress value of the lock/unlock sheet to the parent view model, together with
 * the command type, until collection ends or is cancelled.
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

internal suspend fun lockUnlockCommandProgressJob(
    viewModel: GarsaNexBottomSheetViewModelImpl,
    command: CommandType,
) {
    viewModel.lockUnlockBottomSheetVM.commandInProgress.collect { isInProgress ->
        viewModel.onLockUnlockCommandProgressChanged(isInProgress, command)
    }
}
