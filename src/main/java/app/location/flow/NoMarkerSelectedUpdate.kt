/*
 * A shared stateless reducer that clears the map selection by setting selectedMapMarkerState to
 * NoMarkerSelected, keeping every other field unchanged.
 */
package app.location.flow

import app.map.vehiclelocation.MultipleVehicleLocationUiState
import com.melbevan.map.model.v2.SelectedMapMarkerState

object NoMarkerSelectedUpdate : (MultipleVehicleLocationUiState) -> MultipleVehicleLocationUiState {
    override fun invoke(state: MultipleVehicleLocationUiState): MultipleVehicleLocationUiState =
        state.copy(selectedMapMarkerState = SelectedMapMarkerState.NoMarkerSelected)
}
