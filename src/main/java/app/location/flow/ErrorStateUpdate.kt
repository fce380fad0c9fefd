/*
 * A state reducer that copies the state carried by a ResultType.Error into errorState, leaving
 * every other field unchanged.
 */
package app.location.flow

import app.map.vehiclelocation.MultipleVehicleLocationUiState
import com.melbevan.weldevex.lib.model.ResultType

class ErrorStateUpdate(
    val error: ResultType.Error,
) : (MultipleVehicleLocationUiState) -> MultipleVehicleLocationUiState {
    override fun invoke(state: MultipleVehicleLocationUiState): MultipleVehicleLocationUiState =
        state.copy(errorState = error.state)
}
