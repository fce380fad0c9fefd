/*
 * A stateless transform that clears the navigation bar title and VIN, undoing
 * FleetChargersTitleUpdater.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState

internal class FleetChargersClearState private constructor() : (FleetChargersUiState) ->
    FleetChargersUiState {
    override fun invoke(currentState: FleetChargersUiState): FleetChargersUiState =
        currentState.copy(navigationBarTitle = null, vehicleVin = null)

    companion object {
        // One shared instance is enough because the transform keeps no state.
        val clearState = FleetChargersClearState()
    }
}
