/*
 * State of the VIN entry field: the typed VIN and its input status.
 */
package app.vin

import app.ui.components.InputStatus

data class EnterVinUiState(
    val vin: String,
    val vinInputStatusData: InputStatus
)
