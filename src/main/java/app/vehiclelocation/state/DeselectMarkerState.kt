/*
 * Reducer that clears the map marker selection, leaving the camera, card content and every other
 * UI state field as they were.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import com.melbevan.map.model.v2.SelectedMapMarkerState

internal object DeselectMarkerState : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(state: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        return state.copy(selectedMapMarkerState = SelectedMapMarkerState.NoMarkerSelected)
    }
}
