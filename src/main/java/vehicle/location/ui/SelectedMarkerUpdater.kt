/*
 * Copies the selected marker state from the UI state into the map state holder's selected-marker
 * flow.
 */
package vehicle.location.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.vehiclelocation.SingleVehicleLocationUiState
import app.map3.MapStateHolder

class SelectedMarkerUpdater(
    private val viewModel: MapStateHolder,
    private val state: State<SingleVehicleLocationUiState>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Synchronize selected marker with map state
        val selectedMapMarkerState = state.value.selectedMapMarkerState
        // Only the selectedMarker field is compared, so when the marker is the same the flow keeps
        // its current state, even if other fields of the new state differ.
        if (selectedMapMarkerState.selectedMarker != viewModel.selectedMarkerFlow.value.selectedMarker) {
            viewModel.selectedMarkerFlow.value = selectedMapMarkerState
        }
    }
}
