package app.ui.content

import androidx.compose.runtime.Composable

import com.melbevan.weldevex.feature.association.vehiclehistory.model.VehicleHistoryUiState
import com.melbevan.weldevex.lib.core.model.UiState

class VehicleHistoryPreview private constructor() {
    companion object {
        val instance: VehicleHistoryPreview = VehicleHistoryPreview()
    }

    @Composable
    operator fun invoke() {
        // Wraps the initial state as Content so the screen draws with default data.
        val initial = VehicleHistoryUiState.initial()
        val uiState = UiState.Content(initial)
        // Every callback does nothing. The four NoOpOrStateFactory instances are distinct objects
        // but all return Unit.
        VehicleHistoryScreen(
            uiState = uiState,
            onBackClick = NoOpOrStateFactory.noOpFirst,
            onVehicleSelected = VehicleDetailsNoOp.instance,
            onNumPadNumbersTextChanged = NoOpOrStateFactory.noOpSecond,
            onImportVehicleClick = NoOpOrStateFactory.noOpThird,
            onVehicleBenefitsClick = NoOpOrStateFactory.noOpFourth
        )
    }
}
