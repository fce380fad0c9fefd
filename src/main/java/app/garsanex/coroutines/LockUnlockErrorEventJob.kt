package app.garsanex.coroutines

import androidx.lifecycle.asFlow

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

internal suspend fun lockUnlockErrorEventJob(viewModel: GarsaNexBottomSheetViewModelImpl) {
    // Any lock/unlock error event, whatever its payload, returns the sheet to Content(false).
    viewModel.lockUnlockBottomSheetVM._errorEvent.asFlow().collect {
        viewModel.state.value = GarsaNexBottomSheetState.Content(false)
    }
}
