package vehicle.ui.state

import ui.UiState

/**
 * The name typed for the new vehicle on the naming step.
 */
data class NameVehicleUiState(
    val vehicleName: String
) : UiState
