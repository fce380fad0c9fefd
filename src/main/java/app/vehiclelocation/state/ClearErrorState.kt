/*
 * Reducer that clears any shown error and marks the map as loading again, keeping every other UI
 * state field.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal object ClearErrorState : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        return state.copy(isMapLoading = true, errorState = ErrorState.NoError)
    }
}
