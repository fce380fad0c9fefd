/*
 * Relays each lock/unlock UI state, tagged with the given command, to the parent view model until
 * collection ends or is cancelled.
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

internal suspend fun lockUnlockUiStateJob(
    viewModel: GarsaNexBottomSheetViewModelImpl,
    command: CommandType,
) {
    viewModel.lockUnlockBottomSheetVM.uiState
        .collect { uiState ->
            viewModel.onLockUnlockUiStateChanged(uiState, command)
        }
}
