/*
 * A shared stateless reducer that sets isMapLoading to true and resets errorState to
 * ErrorState.NoError, keeping every other field.
 */
package app.location.flow

import app.map.vehiclelocation.MultipleVehicleLocationUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object NoErrorStateUpdate : (MultipleVehicleLocationUiState) -> MultipleVehicleLocationUiState {
    override fun invoke(state: MultipleVehicleLocationUiState): MultipleVehicleLocationUiState =
        state.copy(isMapLoading = true, errorState = ErrorState.NoError)
}
