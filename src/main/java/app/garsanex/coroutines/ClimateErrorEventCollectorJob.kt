package app.garsanex.coroutines

import androidx.lifecycle.asFlow

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

internal suspend fun climateErrorEventCollectorJob(
    viewModel: GarsaNexBottomSheetViewModelImpl,
) {
    // Each climate error event is passed on as the sheet's error event.
    viewModel.climateBottomSheetVM._errorEvent.asFlow().collect(ErrorEventCollector(viewModel, 1))
}
