/*
 * Handles a tap at given coordinates by forwarding them to onCoordinates, then resetting the
 * selection flow to NoMarkerSelected.
 */
package app.map

import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.SelectedMapMarkerState
import kotlinx.coroutines.flow.MutableStateFlow

class MarkerSelectionHandler2(
    private val onCoordinates: (Coordinates) -> Unit,
    private val selectionFlow: MutableStateFlow<SelectedMapMarkerState>,
    private val onMarkerSelected: (FordMapMarker) -> Unit,
) : (Coordinates) -> Unit {
    override fun invoke(coordinates: Coordinates) {
        onCoordinates(coordinates)
        val state = SelectedMapMarkerState.NoMarkerSelected
        selectionFlow.value = state
        // onMarkerSelected runs only if the state just written carries a selected marker.
        state.selectedMarker?.let(onMarkerSelected)
    }
}
