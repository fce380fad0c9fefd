/*
 * Reducer that only turns off map loading; VehicleLocationFlowCollector applies it after every
 * emitted result.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState

object ResetState : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        return state.copy(isMapLoading = false)
    }
}
