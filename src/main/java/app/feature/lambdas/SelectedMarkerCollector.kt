/*
 * Pushes the selected marker state from the UI state into the map state holder's
 * selectedMarkerFlow when invoked.
 */
package app.feature.lambdas

import androidx.compose.runtime.State
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.map3.MapStateHolder

class SelectedMarkerCollector(
    private val stateHolder: MapStateHolder,
    private val uiState: State<MultipleVehicleLocationUiState>
) {
    suspend operator fun invoke() {
        val selectedMapMarkerState = uiState.value.selectedMapMarkerState
        // Only publish the selection when the selected marker actually changed
        if (selectedMapMarkerState.selectedMarker != stateHolder.selectedMarkerFlow.value.selectedMarker) {
            // Only the markers are compared, so a change in the state's other fields alone is not
            // published.
            stateHolder.selectedMarkerFlow.value = selectedMapMarkerState
        }
    }
}
