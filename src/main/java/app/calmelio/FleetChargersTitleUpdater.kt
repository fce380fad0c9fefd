/*
 * Sets the navigation bar title and vehicle VIN given at construction, leaving every other field
 * of the state unchanged.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState

internal class FleetChargersTitleUpdater(
    private val title: String,
    private val vin: String,
) : (FleetChargersUiState) -> FleetChargersUiState {
    override fun invoke(state: FleetChargersUiState) =
        state.copy(navigationBarTitle = title, vehicleVin = vin)
}
