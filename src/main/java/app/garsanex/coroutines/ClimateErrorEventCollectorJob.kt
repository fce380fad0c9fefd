package app.garsanex.coroutines

import androidx.lifecycle.asFlow

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

internal suspend fun climateErrorEventCollectorJob(
    viewModel: GarsaNexBottomSheetViewModelImpl,
) {
    // Every error event, whatever it holds, returns the sheet to Content(false).
    viewModel.climateBottomSheetVM._errorEvent.asFlow().collect {
        viewModel.state.value = GarsaNexBottomSheetState.Content(false)
    }
}
