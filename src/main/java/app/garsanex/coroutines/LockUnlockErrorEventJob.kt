package app.garsanex.coroutines

import androidx.lifecycle.asFlow

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

internal suspend fun lockUnlockErrorEventJob(viewModel: GarsaNexBottomSheetViewModelImpl) {
    // Each lock/unlock error event is passed on as the sheet's error event.
    viewModel.lockUnlockBottomSheetVM._errorEvent.asFlow().collect(ErrorEventCollector(viewModel, 0))
}
